<?xml version="1.0" encoding="UTF-8"?>
<!--
	The parameters of a cube configuration: name, default value and the configuration types
	(rolapCubeConfiguration, rolapVirtualCubeConfiguration) that have it. dataSourceName is filled
	with the cube name; the others can be set with the cube's SetCubeProperties action (rlp_<name>).
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
	<xsl:template match="/">
		<parameters>
			<parameter name="dataSourceName" default="" for="rolapCubeConfiguration rolapVirtualCubeConfiguration"/>
			<parameter name="disabled" default="false" for="rolapCubeConfiguration rolapVirtualCubeConfiguration"/>
			<parameter name="dataCacheSize" default="0" for="rolapCubeConfiguration"/>
		</parameters>
	</xsl:template>
</xsl:stylesheet>
