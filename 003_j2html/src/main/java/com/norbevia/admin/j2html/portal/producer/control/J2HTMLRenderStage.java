package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IControlledComponentFactory;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.schemas.fragments.Css;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.schemas.fragments.Library;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.util.HashMap;

import javax.xml.stream.XMLStreamReader;

/**
 * Base class for J2HTML rendering stages. On execute it puts the J2HTML scripts and styles
 * in front of the fragment's own libraries and, when the stage is an
 * IControlledComponentFactoryProvider, renders the component that the provided factory
 * creates from the named input streams.
 * 
 *
 */
public abstract class J2HTMLRenderStage extends BaseJ2htmlStage {
	
	/**
	 * Create the J2HTMLRenderStage setting its logger
	 * 
	 * @param logger
	 */
	public J2HTMLRenderStage(ServiceLogger logger) {
		super(logger);
	}
	
	/**
	 * Libraries and styles are injected on every execution, even when this stage is not a factory
	 * provider. All errors go through processExecutionError.
	 */
	protected void executeImpl(StageContext stageContext) throws PipelineException {

        String[] readerNames = null;
        HashMap<String, XMLStreamReader> readers = null;
		
		IContext producerContext = null;
		IControlledComponentFactory factory = null;
		Fragment frag = null;
        IControlledComponentFactoryProvider factoryProvider = null;
		try{
			frag = stageContext.getFragment();

			initScripts(frag);	
			initStyle(frag);

            if ( this.isControlledComponentFactoryProvider()) {
                factoryProvider = (IControlledComponentFactoryProvider)this;
				factory =  factoryProvider.getControlledComponentFactory();
                // A null result gives a null readers map to the factory.
                readerNames = factoryProvider.getReaderNames();
                
                //this has to be changed to support local caching
                readers = J2HTMLStageUtil.getXMLReaders( stageContext, readerNames );
                
                producerContext   = new ProducerContext(stageContext, factoryProvider.getMessageManager());
				producerContext.render(  factory.createControlledComponent(producerContext, readers) );
			}

	   } catch ( Throwable t ){
	        processExecutionError( t, stageContext );
		}
	}
	
	protected String getGlobalErrorId(){

		return "IDS_ERROR_IN_RENDERING_STAGE";
	}
	
	/**
	 * Returns whether this stage is an IControlledComponentFactoryProvider
	 * 
	 * @return
	 */
	private boolean isControlledComponentFactoryProvider(){
		return this instanceof IControlledComponentFactoryProvider;
	}
	
	//TODO: Put this in a common place & make easy to retrieve the required js
	private static final String[] jsLibs;
	private static final String[] cssLibs;
	static{
		// These are put in this order ahead of any libraries the fragment already has.
		jsLibs = new String[]{"$CGI$/messages/applications/cogadmin/messages/j2htmljsmsgs",
				"$WEB$/ps/j2html/js/j2html.js",
				"$WEB$/ps/j2html/js/util/Tools.js",
				"$WEB$/ps/j2html/js/util/ClientState.js",
				"$WEB$/ps/j2html/js/widget/Event.js",
				"$WEB$/ps/j2html/js/widget/Builder.js",
				"$WEB$/ps/j2html/js/widget/Tooltip.js"};
		cssLibs = new String[]{"$WEB$/skins/$SKIN$/j2html/j2html.css"};
	}
	
	/**
	 * Puts jsLibs first and keeps the existing libraries after them in their original order. With
	 * 2 existing libraries, both slots are overwritten, 5 scripts are added and the 2 originals
	 * are appended, giving 9. With 10, slots 0 to 6 take the scripts, originals 0 to 2 move to
	 * slots 7 to 9, and originals 3 to 9 are appended.
	 */
	private void initScripts(Fragment frag){
		
		Library lib;
		int libCount = frag.getLibraryCount();
		//shift every existing library set to total of libCount plus length of jsLibs
		Library[] libs = new Library[libCount];
		for (int i=0; i<libCount; i++){
			libs[i] = frag.getLibrary(i);
		}
		
		// add/set the .js library paths to the fragment
		for (int i=0; i<jsLibs.length; i++){
			lib = new Library();
			lib.setType("text/javascript");
			lib.setHref(jsLibs[i]);
			if (i < libCount){
				frag.setLibrary(i, lib);
			}else{
				frag.addLibrary(lib);
			}
		}
		
		for (int i=0; i<libCount; i++){
			// For the rest of the .js libraries on the fragment put in the last places respecting their order.
			if (libCount > i + jsLibs.length){
				frag.setLibrary(i + jsLibs.length, libs[i]);
			}else{
				frag.addLibrary(libs[i]);
			}
		}
	}
	
	/**
	 * Same reordering as initScripts: cssLibs come first, followed by the fragment's existing Css
	 * entries in their original order.
	 */
	private void initStyle(Fragment frag){
		
		Css lib;
		int libCount = frag.getCssCount();
		//shift every existing Css set to total of libCount plus length of cssLibs
		Css[] libs = new Css[libCount];
		for (int i=0; i<libCount; i++){
			libs[i] = frag.getCss(i);
		}
		
		// add/set the Css paths to the fragment
		for (int i=0; i<cssLibs.length; i++){
			lib = new Css();
			lib.setType("text/css");
			lib.setHref(cssLibs[i]);
			if (i < libCount){
				frag.setCss(i, lib);
			}else{
				frag.addCss(lib);
			}
		}
		
		for (int i=0; i<libCount; i++){
			// For the rest of the Css entries on the fragment put in the last places respecting their order.
			if (libCount > i + cssLibs.length){
				frag.setCss(i + cssLibs.length, libs[i]);
			}else{
				frag.addCss(libs[i]);
			}
		}
	}
	
	public boolean canShare(){
		return false;
	}
	
}
