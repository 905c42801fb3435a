/*
 * Supplies the raw content store response listing secured functions and features, with their
 * capabilities, policies and parents, as the pipeline output named capabilitiesResponse. On
 * execution it first looks for that text cached in the stage's state parameters and, if it is
 * there, republishes it without any remote call. Otherwise it builds a call context from the
 * environment locales and bus header, sends a fixed query over the bus, reads the whole reply into
 * a string, caches it under the state key and then publishes it. An IOException from reading or
 * writing is rethrown as a PipelineException.
 */
package com.norbevia.admin.portal.producer.process.policy.global_capabilities;

import com.norbevia.admin.common.BusRequestHelper;
import com.norbevia.admin.portal.producer.process.common.AGetDataStage;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;
import com.norbevia.cps.services.helpers.ContextImpl;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;

import java.io.IOException;
import java.io.Reader;

import org.apache.commons.io.IOUtils;

public class GetData extends AGetDataStage
{
    /**
     * State parameter key for the cached response text. It has the same value as OUTPUT, but one
     * key is used for caching and the other for naming the output.
     */
    private static String STATEPARM = "capabilitiesResponse";
    /**
     * Output name, and the same string that GlobalPoliciesCapabilities asks for as its input.
     */
    private static String OUTPUT = "capabilitiesResponse";

    public GetData(ServiceLogger logger)
    {
        super(logger);
    }

    @Override
    protected void onExecute( StageContext stageContext ) throws BaseFaultType, PipelineException
    {
        try
        {
            String policiesResponse = stageContext.getStateParams().getValue(STATEPARM);

            // A cached value means an earlier execution in this state already queried the bus, so
            // the stored text is reused unchanged.
            if( policiesResponse != null )
            {
                PipelineOutputImpl output = new PipelineOutputImpl();

                IOUtils.write(policiesResponse, output.getOutputStream(), "UTF-8");
                stageContext.addOutput(OUTPUT, output);
            }
            else
            {
                // The context carries the product and content locales plus the current bus header
                // into BusRequestHelper for the outgoing call.
                IContext context = new ContextImpl();

                context.setProperty("PRODUCT_LOCALE", stageContext.getEnv().getProductLocale());
                context.setProperty("CONTENT_LOCALE", stageContext.getEnv().getContentLocale());
                context.setProperty("BUS_HEADER", stageContext.getBusHeader());

                String target = "bus://cm";
                String soapAction = "http://www.ibm.com/xmlns/prod/norbevia/contentManagerService/201904/"; 
                String request;

                // Selects every object whose objectClass is securedFunction or securedFeature and
                // asks for eight properties. The refProps expand the referenced policies (five
                // properties) and parent (six properties) in the same reply. Each SOAP-ENC
                // arrayType count equals the number of items listed, so adding or removing a
                // property means changing its count too.
                request = "<cm:query xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:cm2=\"http://developer.norbevia.com/schemas/contentManagerService/1\" xmlns:cm=\"http://developer.norbevia.com/schemas/bibus/3/\" xmlns:xtsext=\"xalan://com.norbevia.xts.ext.XTSExt\" xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"> <requests xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"cm:queryRequest[1]\"> <item xsi:type=\"cm:queryRequest\"> <search>//*[@objectClass='securedFunction' or @objectClass='securedFeature']</search>" + 
                        "<properties xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"cm:propEnum[8]\"> <item xsi:type=\"cm:propEnum\">defaultName</item> <item xsi:type=\"cm:propEnum\">storeID</item>" +
                        "<item xsi:type=\"cm:propEnum\">objectClass</item><item xsi:type=\"cm:propEnum\">searchPath</item> <item xsi:type=\"cm:propEnum\">userCapability</item> <item xsi:type=\"cm:propEnum\">iconURI</item>" +
                        "<item xsi:type=\"cm:propEnum\">parent</item><item xsi:type=\"cm:propEnum\">policies</item></properties><options xsi:type=\"cm:queryOptions\"> <schemaInfo xsi:type=\"xsd:boolean\">false</schemaInfo> <refProps xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"cm:refProp[2]\"> <item xsi:type=\"cm:refProp\"> " +
                        "<refPropName xsi:type=\"cm:propEnum\">policies</refPropName><properties xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"cm:propEnum[5]\"> <item xsi:type=\"cm:propEnum\">objectClass</item>" + 
                        "<item xsi:type=\"cm:propEnum\">storeID</item><item xsi:type=\"cm:propEnum\">defaultName</item><item xsi:type=\"cm:propEnum\">searchPath</item><item xsi:type=\"cm:propEnum\">iconURI</item></properties></item><item xsi:type=\"cm:refProp\"> <refPropName xsi:type=\"cm:propEnum\">parent</refPropName><properties xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"cm:propEnum[6]\">" + 
                        " <item xsi:type=\"cm:propEnum\">objectClass</item><item xsi:type=\"cm:propEnum\">storeID</item><item xsi:type=\"cm:propEnum\">defaultName</item><item xsi:type=\"cm:propEnum\">userCapability</item> <item xsi:type=\"cm:propEnum\">searchPath</item><item xsi:type=\"cm:propEnum\">iconURI</item></properties></item></refProps> " + 
                        "  </options> </item></requests></cm:query>";
                
                Reader response = BusRequestHelper.makeBusRequest(context, request, target,
                        soapAction, false, false);
                
                // The whole reply is read into memory so it can be both cached and written out.
                policiesResponse = IOUtils.toString(response);
 
                // Caching before publishing means the next execution with the same state
                // parameters takes the first branch.
                stageContext.getStateParams().setParameter(STATEPARM, policiesResponse);

                PipelineOutputImpl output = new PipelineOutputImpl();

                IOUtils.write(policiesResponse, output.getOutputStream(), "UTF-8");
                stageContext.addOutput(OUTPUT, output);
            }
        }
        catch( IOException e )
        {
            throw new PipelineException(e.getLocalizedMessage(), e);
        }

    }}
