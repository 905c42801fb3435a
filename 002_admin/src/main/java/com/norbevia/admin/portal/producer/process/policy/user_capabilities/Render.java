/*
 * Renders the User Capabilities view as HTML from two XML inputs: a content-manager query response
 * and policy metadata. executeImpl reads both streams and passes them to
 * UserCapabilitiesTableModel. That model extracts the effective capabilities from the response and
 * falls back to the context's own user capabilities when the extraction yields null. The model is
 * then wrapped in a UserCapabilitiesComponent and rendered through the ProducerContext. A storeid
 * request parameter limits the view to object-level policies and adds an intro text, and stream or
 * rendering failures leave as PipelineException.
 */
package com.norbevia.admin.portal.producer.process.policy.user_capabilities;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLRenderStage;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.portal.producer.process.policy.common.UserPolicyComponent;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The Render stage for the User Capabilities view.
 */
public class Render extends J2HTMLRenderStage
{
    /**
     * Input names under which the stage context supplies the query response and the policy
     * metadata.
     */
    private static final String INPUT_LABEL_RESPONSE = "response";
    private static final String INPUT_LABEL_METADATA = "metadata";

    public Render(ServiceLogger logger)
    {
        super( logger );
    }

    protected void executeImpl(  StageContext context )
        throws PipelineException
    {
        super.executeImpl(context);

        // Get Context from fragment.
        ProducerContext producerContext = new ProducerContext( context, new MessagesManagerFacade() );

        try{
            // Get inputs.
            XMLStreamReader grantedPolicyStream = context.getInputAsXMLStreamReader( INPUT_LABEL_RESPONSE );
            XMLStreamReader policyMetadataStream = context.getInputAsXMLStreamReader( INPUT_LABEL_METADATA );

            // Only object level policies are shown when a store id is given.
            boolean bObjectLevelPoliciesOnly = (context.getEnv().getParameter("storeid")!=null );

            // Build Table Model
            UserCapabilitiesTableModel policyTableModel = 
                new UserCapabilitiesTableModel( producerContext, grantedPolicyStream, policyMetadataStream, bObjectLevelPoliciesOnly );
            
            // The intro text appears only in the object-level case; otherwise the section gets an
            // empty description.
            String desc = bObjectLevelPoliciesOnly ?
               		      producerContext.localize("IDS_VMC_PROP_USER_CAPABILITIES_INTRO") :
                          "";

            // Build Component.
            UserPolicyComponent userCapabilitesComponent = 
                new UserCapabilitiesComponent( producerContext, policyTableModel, desc );

            // Render.
            producerContext.render( userCapabilitesComponent );
        } catch( XMLStreamException e ) {
            // Log the exception and rethrow.
            CogAdminLogger.getInstance().error( e.getMessage(), e );
            // XML read failures are logged here before being wrapped; J2HTML failures below are
            // wrapped without logging.
            throw new PipelineException( getClass().getName(), e );
        } catch( J2HTMLException e ) {
            throw new PipelineException( getClass().getName(), e );
        }
    }
}
