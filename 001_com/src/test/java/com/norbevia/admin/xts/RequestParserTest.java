/*
 * Drives RequestParser end to end for three of its kinds: WSRF_RP, WSDM_MUWS2 and COGADMIN. Each
 * test wraps a request body in a SOAP envelope carrying the cm:system resource identifier and
 * parses it. It then checks the typed request object the parser produced, has the parser write a
 * response object, and checks the resulting XML text. The helpers fix the call order used
 * throughout: create, parseRequest, getObject, then getContext before getResponseReader.
 */
package com.norbevia.admin.xts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norbevia.admin.ws.cogadmin.v1_0.ThresholdBoundaryType;
import com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholds;
import com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholdsResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyResponse;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.stream.Collectors;

import org.junit.Test;

/** One request of each kind that RequestParser handles, parsed into the ws types and answered. */
public class RequestParserTest {

	/**
	 * The identifier goes into a cogadmin:ResourceIdentifier header, next to an empty biBusHeader.
	 * The body is inserted verbatim, so it must declare its own namespaces.
	 */
	static String envelope(String resourceId, String body) {
		return "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Header>"
			+ "<bus:biBusHeader xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"/>"
			+ "<cogadmin:ResourceIdentifier xmlns:cogadmin=\"http://developer.norbevia.com/admin/properties\">"
			+ resourceId + "</cogadmin:ResourceIdentifier></SOAP-ENV:Header><SOAP-ENV:Body>" + body
			+ "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
	}

	/**
	 * Every test uses the same resource identifier, cm:system; only the parser kind and the body
	 * vary.
	 */
	private static RequestParser parse(int kind, String body) {
		RequestParser parser = RequestParser.create(kind);
		parser.parseRequest(new StringReader(envelope("cm:system", body)));
		return parser;
	}

	private static String answer(RequestParser parser, Object response) throws Exception {
		// Its result is discarded; the call is made after parsing and before the response reader
		// is requested.
		parser.getContext();
		// The reader's lines are joined with no separator, so assertions can search one string.
		return new BufferedReader(parser.getResponseReader(response, false)).lines().collect(Collectors.joining());
	}

	@Test
	public void resourcePropertiesRequest() throws Exception {
		RequestParser parser = parse(RequestParser.WSRF_RP,
			"<wsrf-rp:GetResourceProperty xmlns:wsrf-rp=\"http://docs.oasis-open.org/wsrf/rp-2\">cogadmin:Health</wsrf-rp:GetResourceProperty>");
		assertEquals("cogadmin:Health", ((GetResourceProperty) parser.getObject()).getQName());
		// The type is the part of cm:system that follows the colon.
		assertEquals("system", parser.getResourceIdentifier().getType());
		String xml = answer(parser, new GetResourcePropertyResponse());
		// The response must name its element and the rp-2 namespace; the whole XML serves as the
		// failure message.
		assertTrue(xml, xml.contains("GetResourcePropertyResponse") && xml.contains("http://docs.oasis-open.org/wsrf/rp-2"));
	}

	@Test
	public void relationshipsRequest() throws Exception {
		RequestParser parser = parse(RequestParser.WSDM_MUWS2,
			"<muws2:QueryRelationshipsByType xmlns:muws2=\"http://docs.oasis-open.org/wsdm/muws2-2.xsd\">"
			+ "<muws2:RequestedType>containedBy</muws2:RequestedType></muws2:QueryRelationshipsByType>");
		assertEquals("containedBy", ((QueryRelationshipsByType) parser.getObject()).getRequestedType());
		QueryRelationshipsByTypeResponse response = new QueryRelationshipsByTypeResponse();
		RelationshipType relationship = new RelationshipType();
		relationship.setName("servers");
		response.addRelationship(relationship);
		String xml = answer(parser, response);
		assertTrue(xml, xml.contains("QueryRelationshipsByTypeResponse") && xml.contains("servers</"));
	}

	@Test
	public void adminNamespaceRequest() throws Exception {
		RequestParser parser = parse(RequestParser.COGADMIN,
			"<cogadmin:WriteThresholds xmlns:cogadmin=\"http://developer.norbevia.com/admin/properties\">"
			+ "<cogadmin:ResourceProperty>cogadmin:ResponseTime</cogadmin:ResourceProperty>"
			+ "<cogadmin:UpperSidePoor exclusive=\"false\">5000</cogadmin:UpperSidePoor>"
			+ "<cogadmin:UpperSideAverage>2000</cogadmin:UpperSideAverage>"
			+ "<cogadmin:LowerSideAverage/><cogadmin:LowerSidePoor/></cogadmin:WriteThresholds>");
		WriteThresholds request = (WriteThresholds) parser.getObject();
		// The text value cogadmin:ResponseTime comes back with its prefix resolved to the
		// namespace, in {uri}local form.
		assertEquals("{http://developer.norbevia.com/admin/properties}ResponseTime", request.getResourceProperty());
		ThresholdBoundaryType poor = request.getUpperSidePoor();
		assertEquals("5000", poor.getContent());
		assertEquals(false, poor.getExclusive());
		// UpperSideAverage has no exclusive attribute yet reads true, while UpperSidePoor keeps
		// its explicit false. The empty LowerSide elements parse without error.
		assertEquals(true, request.getUpperSideAverage().getExclusive());
		String xml = answer(parser, new WriteThresholdsResponse());
		assertTrue(xml, xml.contains("WriteThresholdsResponse"));
	}
}
