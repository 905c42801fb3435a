/*
 * Builds name-keyed maps of XML stream readers and writers for a stage. getXMLReaders fetches each
 * named input from the stage context. getXMLWriters creates a new pipeline output per name,
 * registers it on the context under that name and maps its writer, so whatever is written becomes
 * that stage output.
 */
package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.IPipelineOutput;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputFactory;

import java.util.HashMap;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class J2HTMLStageUtil {
	
	
	static HashMap<String, XMLStreamReader>getXMLReaders(StageContext stageContext, String[] readerNames) throws PipelineException{
		
		HashMap<String, XMLStreamReader> readers = null;
		
		// A null name array returns a null map, not an empty one.
		if(readerNames != null){
			
			readers = new HashMap<String, XMLStreamReader>(readerNames.length); 
			for(String name : readerNames){
				// Null and empty names are skipped, so {"a", "", null} yields a map holding only
				// "a".
				if (name != null && name.length()>0){
		        	readers.put(name, stageContext.getInputAsXMLStreamReader(name));
		        }
			}
		}
		return readers;
	}
	
	static HashMap<String, XMLStreamWriter>getXMLWriters(StageContext stageContext, String[] writerNames) throws PipelineException{
		
		HashMap<String, XMLStreamWriter> writers = null;
		IPipelineOutput pipelineOutput = null;
		if(writerNames != null){
			writers = new HashMap<String, XMLStreamWriter>(writerNames.length); 
			for(String name : writerNames){
		        if (name != null && name.length()>0){
		        	pipelineOutput = PipelineOutputFactory.getInstance().createOutput();
		        	// The output is registered before its writer is handed out. A repeated name
		        	// calls addOutput twice, and the map keeps only the later writer.
		        	stageContext.addOutput(name, pipelineOutput);
		        	writers.put(name, pipelineOutput.getXMLStreamWriter());
		        }
			}
		}
		return writers;
	}

}
