<?xml version="1.0" encoding="UTF-8"?>
<!--
	The metadataAndDataResponse input of the metrics templates view (system/metrics/TemplatesView) and of
	the metrics view's template (metrics.xslt): the metadataResponse (the resource's MetadataDescriptor) merged with the dataResponse (the values of its
	metrics): each properties group, then each metric of the group with its value last.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" omit-xml-declaration="yes"/>
	<xsl:variable name="data" select="document('output:dataResponse')/*/*"/>
	<xsl:template match="/">
		<xsl:variable name="descriptor" select="/*/*[local-name() = 'MetadataDescriptor']"/>
		<response><metadataAndDataResponse><Resource>
			<xsl:for-each select="$descriptor/*[local-name() = 'PropertiesGroups']/*">
				<xsl:variable name="group" select="*[local-name() = 'Name']"/>
				<PropertiesGroup>
					<Caption><xsl:value-of select="*[local-name() = 'Caption']"/></Caption>
					<Description><xsl:value-of select="*[local-name() = 'Description']"/></Description>
					<xsl:for-each select="$descriptor/*[local-name() = 'Property'][*[local-name() = 'MetricGroup'] = $group]">
						<xsl:variable name="name" select="*[local-name() = 'Name']"/>
						<Property>
							<xsl:for-each select="*[local-name() = 'Name' or local-name() = 'Caption' or local-name() = 'Description' or local-name() = 'Type' or local-name() = 'CanSetThreshold' or local-name() = 'CanBeReset' or local-name() = 'MetricGroup']">
								<xsl:element name="{local-name()}"><xsl:value-of select="."/></xsl:element>
							</xsl:for-each>
							<Value><xsl:value-of select="$data[local-name() = $name]"/></Value>
						</Property>
					</xsl:for-each>
				</PropertiesGroup>
			</xsl:for-each>
		</Resource></metadataAndDataResponse></response>
	</xsl:template>
</xsl:stylesheet>
