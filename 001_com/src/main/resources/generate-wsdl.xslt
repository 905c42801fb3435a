<?xml version="1.0" encoding="UTF-8"?>
<!--
	The WSDL of the resource class named by gClass in iManage-metadata.xml: its resource properties
	document (one element per property of the class and of the sets it uses) and the operations
	the admin service answers for a resource.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:wsdl="http://schemas.xmlsoap.org/wsdl/" xmlns:xs="http://www.w3.org/2001/XMLSchema"
	xmlns:tns="http://developer.norbevia.com/admin/properties" xmlns:wsrf-rp="http://docs.oasis-open.org/wsrf/rp-2"
	xmlns:muws2="http://docs.oasis-open.org/wsdm/muws2-2.xsd">
	<xsl:output method="xml" encoding="UTF-8"/>
	<xsl:param name="gClass"/>
	<xsl:variable name="class" select="/metadata/class[@name = $gClass]"/>
	<xsl:variable name="properties" select="/metadata/set[@name = $class/use/@set]/property | $class/property"/>

	<xsl:template match="/">
		<wsdl:definitions name="{$gClass}" targetNamespace="http://developer.norbevia.com/admin/properties">
			<wsdl:types>
				<xs:schema targetNamespace="http://developer.norbevia.com/admin/properties" elementFormDefault="qualified">
					<xs:import namespace="http://docs.oasis-open.org/wsrf/rp-2"/>
					<xs:import namespace="http://docs.oasis-open.org/wsdm/muws2-2.xsd"/>
					<xsl:for-each select="$properties">
						<xs:element name="{@name}">
							<xsl:attribute name="type">
								<xsl:choose>
									<xsl:when test="starts-with(@type, 'xs:') and @type != 'xs:anyType'"><xsl:value-of select="@type"/></xsl:when>
									<xsl:when test="@type = 'muws:enumeration'">xs:string</xsl:when>
									<xsl:when test="@type = 'cdm:percentage'">xs:float</xsl:when>
									<xsl:when test="@type">xs:anyType</xsl:when>
									<xsl:otherwise>xs:string</xsl:otherwise>
								</xsl:choose>
							</xsl:attribute>
						</xs:element>
					</xsl:for-each>
					<xs:element name="{$gClass}Properties">
						<xs:complexType>
							<xs:sequence>
								<xsl:for-each select="$properties"><xs:element ref="tns:{@name}" minOccurs="0"/></xsl:for-each>
							</xs:sequence>
						</xs:complexType>
					</xs:element>
				</xs:schema>
			</wsdl:types>
			<xsl:call-template name="messages"><xsl:with-param name="op">wsrf-rp:GetResourceProperty</xsl:with-param></xsl:call-template>
			<xsl:call-template name="messages"><xsl:with-param name="op">wsrf-rp:GetMultipleResourceProperties</xsl:with-param></xsl:call-template>
			<xsl:call-template name="messages"><xsl:with-param name="op">muws2:QueryRelationshipsByType</xsl:with-param></xsl:call-template>
			<xsl:call-template name="messages"><xsl:with-param name="op">tns:CogQueryRelationshipsByType</xsl:with-param></xsl:call-template>
			<xsl:call-template name="messages"><xsl:with-param name="op">tns:ExecuteResourceAction</xsl:with-param></xsl:call-template>
			<xsl:call-template name="messages"><xsl:with-param name="op">tns:ReadThresholds</xsl:with-param></xsl:call-template>
			<xsl:call-template name="messages"><xsl:with-param name="op">tns:WriteThresholds</xsl:with-param></xsl:call-template>
			<xsl:call-template name="messages"><xsl:with-param name="op">tns:ClearThresholds</xsl:with-param></xsl:call-template>
			<xsl:if test="$gClass = 'system'">
				<xsl:call-template name="messages"><xsl:with-param name="op">tns:GetInteractiveActivities</xsl:with-param></xsl:call-template>
				<xsl:call-template name="messages"><xsl:with-param name="op">tns:CancelInteractiveActivities</xsl:with-param></xsl:call-template>
			</xsl:if>
			<wsdl:portType name="{$gClass}PortType" wsrf-rp:ResourceProperties="tns:{$gClass}Properties">
				<xsl:call-template name="operation"><xsl:with-param name="op">GetResourceProperty</xsl:with-param></xsl:call-template>
				<xsl:call-template name="operation"><xsl:with-param name="op">GetMultipleResourceProperties</xsl:with-param></xsl:call-template>
				<xsl:call-template name="operation"><xsl:with-param name="op">QueryRelationshipsByType</xsl:with-param></xsl:call-template>
				<xsl:call-template name="operation"><xsl:with-param name="op">CogQueryRelationshipsByType</xsl:with-param></xsl:call-template>
				<xsl:call-template name="operation"><xsl:with-param name="op">ExecuteResourceAction</xsl:with-param></xsl:call-template>
				<xsl:call-template name="operation"><xsl:with-param name="op">ReadThresholds</xsl:with-param></xsl:call-template>
				<xsl:call-template name="operation"><xsl:with-param name="op">WriteThresholds</xsl:with-param></xsl:call-template>
				<xsl:call-template name="operation"><xsl:with-param name="op">ClearThresholds</xsl:with-param></xsl:call-template>
				<xsl:if test="$gClass = 'system'">
					<xsl:call-template name="operation"><xsl:with-param name="op">GetInteractiveActivities</xsl:with-param></xsl:call-template>
					<xsl:call-template name="operation"><xsl:with-param name="op">CancelInteractiveActivities</xsl:with-param></xsl:call-template>
				</xsl:if>
			</wsdl:portType>
		</wsdl:definitions>
	</xsl:template>

	<!-- op is the request element as prefix:name; the response element is prefix:nameResponse. -->
	<xsl:template name="messages">
		<xsl:param name="op"/>
		<xsl:variable name="name" select="substring-after($op, ':')"/>
		<wsdl:message name="{$name}Request"><wsdl:part name="body" element="{$op}"/></wsdl:message>
		<wsdl:message name="{$name}Response"><wsdl:part name="body" element="{$op}Response"/></wsdl:message>
	</xsl:template>

	<xsl:template name="operation">
		<xsl:param name="op"/>
		<wsdl:operation name="{$op}">
			<wsdl:input message="tns:{$op}Request"/>
			<wsdl:output message="tns:{$op}Response"/>
		</wsdl:operation>
	</xsl:template>
</xsl:stylesheet>
