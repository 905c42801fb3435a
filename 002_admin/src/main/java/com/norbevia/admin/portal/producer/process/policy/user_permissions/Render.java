/*
 * Renders the User Permissions view as HTML. executeImpl reads the query response and policy
 * metadata streams from the stage context and builds a UserPermissionsTableModel from them, which
 * extracts the permissions list from the response. It then wraps the model in a
 * UserPermissionsComponent with its fixed intro text and renders it through the ProducerContext.
 * Unlike the capabilities view, no request parameter changes what is shown.
 */
package com.norbevia.admin.portal.producer.process.policy.user_permissions;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLRenderStage;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The Render stage for the User Permissions view.
 */
public class Render extends J2HTMLRenderStage
{
    /**
     * Names of the two XML inputs this stage reads from the stage context.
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

            // Build Table Model
            UserPermissionsTableModel policyTableModel = 
                new UserPermissionsTableModel( producerContext, grantedPolicyStream, policyMetadataStream );
            
            // Build Component.
            UserPermissionsComponent userPermissionsComponent = 
                new UserPermissionsComponent( producerContext, policyTableModel );

            // Render.
            producerContext.render( userPermissionsComponent );
        } catch( XMLStreamException e ) {
            // Log the exception and rethrow.
            CogAdminLogger.getInstance().error( e.getMessage(), e );
            // An XMLStreamException is logged before wrapping, while a J2HTMLException is only
            // wrapped; both become a PipelineException carrying this class's name.
            throw new PipelineException( getClass().getName(), e );
        } catch( J2HTMLException e ) {
            throw new PipelineException( getClass().getName(), e );
        }
    }
}
