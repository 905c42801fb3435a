<?xml version="1.0" encoding="UTF-8"?>
<!--
	Turns the class named by gClass in iManage-metadata*.xml into the MetadataDescriptor read by
	AdminMetadataRetriever and the property and action handlers. A class takes the items of the
	sets it uses, then its own. Message keys are built from names: prop.<name>.caption,
	prop.<name>.description, enum.<value>, group.<name>.caption, group.<name>.description,
	action.<name>.caption, action.<name>.confirm, action.<name>.success. The output uses the nemo
	prefix rather than a default namespace, so copied bus request templates keep their unqualified
	elements.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:nemo="http://developer.norbevia.com/nemo">
	<xsl:output method="xml" encoding="UTF-8"/>
	<xsl:param name="gClass"/>
	<xsl:variable name="class" select="/metadata/class[@name = $gClass]"/>
	<xsl:variable name="items" select="/metadata/set[@name = $class/use/@set]/* | $class/*"/>

	<xsl:template match="/">
		<nemo:MetadataDescriptor>
			<nemo:Name><xsl:value-of select="$gClass"/>MetadataDescriptor</nemo:Name>
			<xsl:apply-templates select="$items[self::property]"/>
			<xsl:if test="$items[self::group]">
				<nemo:PropertiesGroups><xsl:apply-templates select="$items[self::group]"/></nemo:PropertiesGroups>
			</xsl:if>
			<xsl:apply-templates select="$items[self::action]"/>
		</nemo:MetadataDescriptor>
	</xsl:template>

	<xsl:template match="property">
		<nemo:Property>
			<nemo:Name><xsl:value-of select="@name"/></nemo:Name>
			<nemo:Caption>prop.<xsl:value-of select="@name"/>.caption</nemo:Caption>
			<xsl:if test="@desc = 'true'"><nemo:Description>prop.<xsl:value-of select="@name"/>.description</nemo:Description></xsl:if>
			<xsl:if test="@type"><nemo:Type><xsl:value-of select="@type"/></nemo:Type></xsl:if>
			<xsl:if test="@units"><nemo:Units><xsl:value-of select="@units"/></nemo:Units></xsl:if>
			<xsl:if test="@value">
				<nemo:Value>
					<xsl:if test="@localize"><xsl:attribute name="localize"><xsl:value-of select="@localize"/></xsl:attribute></xsl:if>
					<xsl:value-of select="@value"/>
				</nemo:Value>
			</xsl:if>
			<xsl:if test="@enum">
				<nemo:Enumeration><xsl:call-template name="enum"><xsl:with-param name="list" select="concat(normalize-space(@enum), ' ')"/></xsl:call-template></nemo:Enumeration>
			</xsl:if>
			<xsl:if test="@group"><nemo:MetricGroup><xsl:value-of select="@group"/></nemo:MetricGroup></xsl:if>
			<xsl:if test="@threshold"><nemo:CanSetThreshold><xsl:value-of select="@threshold"/></nemo:CanSetThreshold></xsl:if>
			<xsl:if test="@reset"><nemo:CanBeReset><xsl:value-of select="@reset"/></nemo:CanBeReset></xsl:if>
			<nemo:Handler>
				<xsl:call-template name="className"/>
				<xsl:if test="@object"><nemo:ObjectName><xsl:value-of select="@object"/></nemo:ObjectName></xsl:if>
				<xsl:if test="@source"><nemo:Value><xsl:value-of select="@source"/></nemo:Value></xsl:if>
				<xsl:if test="@attr"><nemo:Attribute wsdm="{@attr}" jmx="{@attr}"/></xsl:if>
			</nemo:Handler>
		</nemo:Property>
	</xsl:template>

	<xsl:template name="enum">
		<xsl:param name="list"/>
		<xsl:if test="$list">
			<xsl:variable name="value" select="substring-before($list, ' ')"/>
			<nemo:Enum value="{$value}"><nemo:Caption localize="true">enum.<xsl:value-of select="$value"/></nemo:Caption></nemo:Enum>
			<xsl:call-template name="enum"><xsl:with-param name="list" select="substring-after($list, ' ')"/></xsl:call-template>
		</xsl:if>
	</xsl:template>

	<xsl:template match="group">
		<nemo:PropertiesGroup>
			<nemo:Name><xsl:value-of select="@name"/></nemo:Name>
			<nemo:Caption>group.<xsl:value-of select="@name"/>.caption</nemo:Caption>
			<nemo:Description>group.<xsl:value-of select="@name"/>.description</nemo:Description>
		</nemo:PropertiesGroup>
	</xsl:template>

	<xsl:template match="action">
		<xsl:variable name="key" select="concat('action.', @name)"/>
		<nemo:Action>
			<nemo:Name><xsl:value-of select="@name"/></nemo:Name>
			<nemo:Capability>http://norbevia.com/admin/supportedactions/<xsl:value-of select="@cap"/><xsl:if test="not(@cap)">resource</xsl:if>/<xsl:value-of select="@name"/></nemo:Capability>
			<nemo:Caption><xsl:value-of select="$key"/>.caption</nemo:Caption>
			<xsl:if test="@confirm = 'true'"><nemo:Confirm><nemo:Caption><xsl:value-of select="$key"/>.confirm</nemo:Caption></nemo:Confirm></xsl:if>
			<nemo:Handler><xsl:call-template name="className"/></nemo:Handler>
			<xsl:if test="@object or template">
				<nemo:Request>
					<xsl:if test="@object"><nemo:ObjectName><xsl:value-of select="@object"/></nemo:ObjectName></xsl:if>
					<xsl:if test="@operation"><nemo:Operation><xsl:value-of select="@operation"/></nemo:Operation></xsl:if>
					<xsl:if test="arg"><nemo:Arguments><xsl:apply-templates select="arg"/></nemo:Arguments></xsl:if>
					<xsl:for-each select="template">
						<nemo:Target><xsl:value-of select="@target"/></nemo:Target>
						<nemo:SoapAction><xsl:value-of select="@soapAction"/></nemo:SoapAction>
						<nemo:Template><xsl:copy-of select="*"/></nemo:Template>
					</xsl:for-each>
				</nemo:Request>
			</xsl:if>
			<xsl:if test="@requires or condition">
				<nemo:Access><xsl:apply-templates select="condition" mode="nemo"/></nemo:Access>
			</xsl:if>
			<xsl:if test="@requires"><nemo:RequiredComponents><xsl:value-of select="@requires"/></nemo:RequiredComponents></xsl:if>
			<xsl:if test="@success = 'true'"><nemo:OnSuccessCaption><xsl:value-of select="$key"/>.success</nemo:OnSuccessCaption></xsl:if>
		</nemo:Action>
	</xsl:template>

	<xsl:template match="arg">
		<nemo:Argument>
			<nemo:NameRef><xsl:value-of select="@name"/></nemo:NameRef>
			<nemo:Type><xsl:value-of select="@type"/></nemo:Type>
			<nemo:ValidValues>
				<xsl:for-each select="map"><nemo:ValueMap><nemo:From><xsl:value-of select="@from"/></nemo:From><nemo:To><xsl:value-of select="@to"/></nemo:To></nemo:ValueMap></xsl:for-each>
			</nemo:ValidValues>
		</nemo:Argument>
	</xsl:template>

	<!-- Short handler names live in com.norbevia.admin.resource.v1_0; "datastores..." names are
		under com.norbevia.admin.resource. -->
	<xsl:template name="className">
		<nemo:ClassName>com.norbevia.admin.resource.<xsl:if test="not(contains(@handler, '.'))">v1_0.</xsl:if><xsl:value-of select="@handler"/></nemo:ClassName>
	</xsl:template>

	<xsl:template match="*" mode="nemo">
		<xsl:element name="nemo:{local-name()}">
			<xsl:copy-of select="@*"/>
			<xsl:apply-templates mode="nemo"/>
		</xsl:element>
	</xsl:template>
</xsl:stylesheet>
