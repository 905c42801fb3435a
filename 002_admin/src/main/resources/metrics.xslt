<?xml version="1.0" encoding="UTF-8"?>
<!--
	The XTS template /cogadmin/metrics.xts of the metrics view (system/metrics/MetricsView) in its plainest
	form: from the metadataAndDataResponse of a resource (and its dataResponse, for the caption and each
	metric's health), the fragment whose title names the resource and whose markup lists each properties
	group and, in it, each metric with its health and value. Values are formatted by their type through the
	admin XSLT extension functions: a percentage in the content locale, a duration in the units of the
	metadataResponse's descriptor, a time as the time since then; others as they are.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:adminext="xalan://com.norbevia.admin.xts.ext.XTSExt" xmlns:date="http://exslt.org/dates-and-times"
	exclude-result-prefixes="adminext date">
	<xsl:output method="xml" omit-xml-declaration="yes"/>
	<xsl:param name="contentLocale"/>
	<xsl:variable name="data" select="document('output:dataResponse')/*/*"/>
	<xsl:variable name="descriptor" select="document('output:metadataResponse')//*[local-name() = 'Property']"/>
	<xsl:template match="/">
		<fragment>
			<preferredTitle>Metrics - <xsl:value-of select="$data[local-name() = 'Caption']"/></preferredTitle>
			<markup><markupXml><div class="metrics"><table class="cogstyle-table">
				<thead><tr><th scope="col">Name</th><th scope="col">Health</th><th scope="col">Value</th></tr></thead>
				<xsl:for-each select="//PropertiesGroup">
					<tbody title="{Description}">
						<tr class="cogstyle-table-group"><th colspan="3"><xsl:value-of select="Caption"/></th></tr>
						<xsl:for-each select="Property">
							<xsl:variable name="name" select="Name"/>
							<tr key="{$name}">
								<td title="{Description}"><xsl:value-of select="Caption"/></td>
								<td><xsl:value-of select="$data[local-name() = $name]/@*[local-name() = 'Health']"/></td>
								<td><xsl:choose>
									<xsl:when test="string(Value) = ''"/>
									<xsl:when test="Type = 'cdm:percentage'"><xsl:value-of select="adminext:formatPercentage(string(Value), $contentLocale)"/></xsl:when>
									<xsl:when test="Type = 'xs:duration'"><xsl:value-of select="concat(adminext:durationToMilliseconds(string(Value)), ' ',
										$descriptor[*[local-name() = 'Name'] = $name]/*[local-name() = 'Units'])"/></xsl:when>
									<xsl:when test="Type = 'xs:dateTime'"><xsl:value-of select="adminext:formatDateDifference(string(Value),
										concat(substring(date:date-time(), 1, 19), '.000'), $contentLocale, 2)"/></xsl:when>
									<xsl:otherwise><xsl:value-of select="Value"/></xsl:otherwise>
								</xsl:choose></td>
							</tr>
						</xsl:for-each>
					</tbody>
				</xsl:for-each>
			</table></div></markupXml></markup>
		</fragment>
	</xsl:template>
</xsl:stylesheet>
