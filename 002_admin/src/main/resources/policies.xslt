<?xml version="1.0" encoding="UTF-8"?>
<!--
	The policies input of the policy editor (policy/common/Render) from the content manager's answer
	to a policies query (PoliciesQuery): the object, then one entry per policy of its policies or
	userCapabilityPolicies property, with the security object and the access of each permission.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" omit-xml-declaration="yes"/>
	<xsl:template match="/">
		<xsl:variable name="object" select="/*/queryResult/item[1]"/>
		<xsl:variable name="policies" select="$object/*[local-name() = 'policies' or local-name() = 'userCapabilityPolicies']"/>
		<policies><feed>
			<title><xsl:value-of select="$object/defaultName/value"/></title>
			<storeID><xsl:value-of select="$object/storeID/value"/></storeID>
			<acquired><xsl:value-of select="$policies/schemaInfo/acquired = 'true'"/></acquired>
			<acquirable><xsl:value-of select="count($object/ancestors/value/item) &gt; 0"/></acquirable>
			<modifiable><xsl:value-of select="$object/permissions/value/item = 'setPolicy'"/></modifiable>
			<xsl:for-each select="$policies/value/item">
				<xsl:variable name="member" select="securityObject"/>
				<entry>
					<title><xsl:value-of select="$member/defaultName/value"/></title>
					<icon>
						<xsl:value-of select="$member/iconURI/value"/>
						<xsl:if test="not($member/iconURI/value)">/ps/portal/images/icon_<xsl:value-of select="$member/objectClass/value"/>.gif</xsl:if>
					</icon>
					<storeID><xsl:value-of select="$member/storeID/value"/></storeID>
					<objectClass><xsl:value-of select="$member/objectClass/value"/></objectClass>
					<fullPath>
						<xsl:for-each select="$member/ancestors/value/item"><xsl:value-of select="title"/> &gt; </xsl:for-each>
						<xsl:value-of select="$member/defaultName/value"/>
					</fullPath>
					<available><xsl:value-of select="string($member/storeID/value) != ''"/></available>
					<permissions>
						<xsl:for-each select="permissions/item">
							<permission name="{*[local-name() != 'access']}"><xsl:value-of select="access"/></permission>
						</xsl:for-each>
					</permissions>
				</entry>
			</xsl:for-each>
		</feed></policies>
	</xsl:template>
</xsl:stylesheet>
