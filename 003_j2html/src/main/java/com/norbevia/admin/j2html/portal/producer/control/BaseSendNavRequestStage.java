package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.cps.bseries.xts.request.nav.NavPipelineProcess;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.PathIterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public abstract class BaseSendNavRequestStage 
extends J2HTMLXMLWriterStage 
implements IXMLWriterProvider{

        private static final String NAV_REQUEST_FLAG_READER_NAME = "navRequestFlag";
		public static final String NAV_REQUEST_FLAG_TAG = "navRequest";
		public static final String NO_NAV_REQUEST_FLAG_TAG = "noNavRequest";
		
    	/**
    	 * Created once per stage instance in the constructor and re-initialized before each use.
    	 */
    	private NavPipelineProcess navProcess = null;
		
		public BaseSendNavRequestStage(ServiceLogger  logger) {
			super(logger);
			navProcess = new NavPipelineProcess(logger);
		}

		/**
		 * Runs the nav pipeline process when the nav request flag input asks for it,
		 * then continues with the XML writer stage.
		 * 
		 * @param stageContext represents access information for a particular set of stage input parameters   
		 */
		protected void executeImpl( StageContext stageContext ) throws PipelineException {
			try {
				// Any failure here, including a missing flag input, is turned into a
				// PipelineException, so super.executeImpl does not run after it.
				if( needToCallNav( stageContext.getInputAsXMLStreamReader(NAV_REQUEST_FLAG_READER_NAME) ) ) {
					navProcess.initialize(null);
					navProcess.execute(stageContext);
				}
			}
			catch ( Throwable t ){
				processExecutionError( t, stageContext );
			}
			super.executeImpl(stageContext);
		}
		
		/**
		 * True only when the first matched element is a navRequest root. A noNavRequest root, any
		 * other root or an empty stream gives false.
		 */
		boolean needToCallNav( XMLStreamReader reader ) throws XMLStreamException {
			
			boolean needToCallNav = false;
			com.norbevia.portal.xml.stream.PathIterator pathIterator = null;
			// A missing "navRequestFlag" input raises IllegalArgumentException rather than
			// skipping the nav call.
			if( ! isXmlStreamReaderDefined(reader)){
				throw new IllegalArgumentException("Undefined reader");
			}
			
			pathIterator = new com.norbevia.portal.xml.stream.PathIterator( reader, 
					 									new String[] { "/" + NAV_REQUEST_FLAG_TAG} );
			// This will return 0 if the navRequest element is found in the reader
			needToCallNav = ( pathIterator.moveToNextPath() == 0 );

			return needToCallNav;
		}

		private boolean isXmlStreamReaderDefined(XMLStreamReader reader) {
			return reader!=null;
		}
}
