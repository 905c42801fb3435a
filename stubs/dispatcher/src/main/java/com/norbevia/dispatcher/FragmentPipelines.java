/*
 * Stand-in for the host dispatcher's fragment producer: runs a fragment's stage pipeline as the
 * configuration resource /fragments.xml (shipped with the portal fragments) describes it. Each
 * <fragment name="..."> holds its steps, run in order on one stage context:
 *   <stage class="C">   a Stage (constructor taking a ServiceLogger, or none), run with its
 *                       <param name="n">value</param> children as its parameters
 *   <nav>               the host's navigation call (NavPipelineProcess): reads navRequest, writes navResponse
 *   <transform xslt="f" input="a" output="b"/>   the XSLT resource f (beside the configuration)
 *                       applied to the output a, written as the output b (nothing when there is no a, as
 *                       a stage whose view is inactive writes none); document('output:c') in it reads
 *                       the output c, and its parameters are the request's and contentLocale, the
 *                       request's content locale; its Java extension functions are bound by xalan://<class>
 * An <output name="o" as="n"/> child of a step hands the step's output o on under the name n too.
 * A fragment named by the path of an XTS template (e.g. /cogadmin/metrics.xts) stands for that
 * template, which the stand-in does not interpret: its output "fragment" answers the template's runs.
 */
package com.norbevia.dispatcher;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import com.norbevia.cps.bseries.xts.request.nav.NavPipelineProcess;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.common.logging.ServiceLoggerImpl;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.IPipelineOutput;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;

final class FragmentPipelines {

	static final String CONFIGURATION = "/fragments.xml";

	private final Map<String, Element> fragments = new LinkedHashMap<String, Element>();

	FragmentPipelines() throws DocumentException {
		for (Element fragment : SAXReader.createDefault().read(FragmentPipelines.class.getResource(CONFIGURATION)).getRootElement().elements("fragment")) {
			fragments.put(fragment.attributeValue("name"), fragment);
		}
	}

	boolean has(String name) {
		return fragments.containsKey(name);
	}

	/** Runs the steps of the fragment; the stages write its markup into the context's fragment. */
	void run(String name, StageContext context) throws Exception {
		for (Element step : fragments.get(name).elements()) {
			if (step.getName().equals("stage")) {
				Map<String, Object> params = new HashMap<String, Object>();
				for (Element param : step.elements("param")) params.put(param.attributeValue("name"), param.getText());
				context.setParams(params);
				stage(step.attributeValue("class")).execute(context);
			} else if (step.getName().equals("nav")) {
				context.setParams(null);
				new NavPipelineProcess(new ServiceLoggerImpl(NavPipelineProcess.class)).execute(context);
			} else if (step.getName().equals("transform")) {
				transform(context, step.attributeValue("xslt"), step.attributeValue("input"), step.attributeValue("output"));
			}
			for (Element output : step.elements("output")) {
				IPipelineOutput written = context.getOutput(output.attributeValue("name"));
				if (written != null) context.addOutput(output.attributeValue("as"), written);
			}
		}
	}

	private static Stage stage(String className) throws Exception {
		Class<?> type = Class.forName(className);
		try {
			Constructor<?> constructor = type.getConstructor(ServiceLogger.class);
			return (Stage) constructor.newInstance(new ServiceLoggerImpl(type));
		} catch (NoSuchMethodException e) {
			return (Stage) type.getConstructor().newInstance();
		}
	}

	private static void transform(StageContext context, String xslt, String input, String output) throws Exception {
		IPipelineOutput source = context.getOutput(input);
		if (source == null) return;
		PipelineOutputImpl result = new PipelineOutputImpl();
		try (InputStream style = FragmentPipelines.class.getResourceAsStream("/" + xslt); InputStream in = source.getInputStream()) {
			Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(style));
			if (context.getEnv().getContentLocale() != null) transformer.setParameter("contentLocale", context.getEnv().getContentLocale());
			for (Enumeration<?> names = context.getEnv().getParameterNames(); names.hasMoreElements();) {
				String name = (String) names.nextElement();
				transformer.setParameter(name, context.getEnv().getParameter(name));
			}
			transformer.setURIResolver((href, base) -> {
				if (!href.startsWith("output:") || context.getOutput(href.substring(7)) == null) return null;
				try {
					return new StreamSource(context.getOutput(href.substring(7)).getInputStream());
				} catch (PipelineException e) {
					throw new TransformerException(e);
				}
			});
			transformer.transform(new StreamSource(in), new StreamResult(result.getOutputStream()));
		}
		context.addOutput(output, result);
	}
}
