<?xml version="1.0" encoding="UTF-8"?>
<!--
	For each entry type under /root/wholeEntries, an element of that name holding one element per
	parameter of /root/paramsMetadata (see propertiesMetadata.xslt) that the type has, with its
	default value: the entries sent in a content store update of a cube configuration.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
	<xsl:template match="/">
		<xsl:for-each select="/root/wholeEntries/*">
			<xsl:variable name="type" select="local-name()"/>
			<xsl:element name="{$type}">
				<xsl:for-each select="/root/paramsMetadata/parameters/parameter[contains(concat(' ', @for, ' '), concat(' ', $type, ' '))]">
					<xsl:element name="{@name}"><xsl:value-of select="@default"/></xsl:element>
				</xsl:for-each>
			</xsl:element>
		</xsl:for-each>
	</xsl:template>
</xsl:stylesheet>
