<?xml version="1.0" encoding="UTF-8"?>
<!--
	The XTS template /cogadmin/relationships.xts of the scorecard (system/scorecard, through
	XTSRelationshipsBreadCrumbComponent) in its plainest form, from the resourceResponse (the caption of the
	resource shown): with buildActionsMenu=true the menu of the actions that resourceID supports
	(actionsResponse), captioned as its metadataResponse says; otherwise the breadcrumb, and with
	buildSiblingMenu=true the menu of the related resources (relationshipsResponse, the resource first).
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" omit-xml-declaration="yes"/>
	<xsl:param name="buildSiblingMenu"/>
	<xsl:param name="buildActionsMenu"/>
	<xsl:template match="/">
		<fragment><markup><markupXml><div class="relationships">
			<xsl:choose>
				<xsl:when test="$buildActionsMenu = 'true'">
					<xsl:variable name="metadata" select="document('output:metadataResponse')//*[local-name() = 'Action']"/>
					<ul class="menu">
						<xsl:for-each select="document('output:actionsResponse')//*[local-name() = 'Action']/*[local-name() = 'Name']">
							<xsl:variable name="name" select="."/>
							<li key="{$name}"><xsl:value-of select="$metadata[*[local-name() = 'Name'] = $name]/*[local-name() = 'Caption']"/></li>
						</xsl:for-each>
					</ul>
				</xsl:when>
				<xsl:otherwise>
					<span class="breadcrumb"><xsl:value-of select="/*/*[local-name() = 'Caption']"/></span>
					<xsl:if test="$buildSiblingMenu = 'true'">
						<ul class="menu">
							<xsl:for-each select="document('output:relationshipsResponse')//*[local-name() = 'Participant'][position() &gt; 1]">
								<li key="{*[local-name() = 'ResourceId']}"><xsl:value-of select="*[local-name() = 'Caption']"/></li>
							</xsl:for-each>
						</ul>
					</xsl:if>
				</xsl:otherwise>
			</xsl:choose>
		</div></markupXml></markup></fragment>
	</xsl:template>
</xsl:stylesheet>
