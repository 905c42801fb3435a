/*
 * Runs a J2HTMLRenderStage subclass the way the fragment producer does, then checks the fragment's
 * markup. The test puts an items XML document into the stage context under the reader name the
 * stage declares, and executes the stage. The stage's component factory reads that input through
 * an XMLStreamReader into a two-column table model. The rendered HTML is parsed as XML and queried
 * with XPath for rows, header cells, the select-all input's title and the cogparam public
 * variables. Without input, execute fails with a localized error.
 */
package com.norbevia.admin.j2html.portal.producer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
import com.norbevia.admin.j2html.control.IControlledComponentFactory;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.portal.common.logging.ServiceLoggerImpl;
import com.norbevia.portal.fragment.producer.helpers.XMLParameters;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.fragment.service.ServiceEnvironment;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.utils.Parameters;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.IPipelineOutput;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputFactory;
import com.ibm.json.java.JSONObject;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

/** A render stage fed with a named XML input, rendering a two-row table as the fragment producer runs it. */
public class J2HTMLRenderStageTest {

	/** Renders the input's item elements (name, size) as a table, the size column through its own renderer. */
	static class ItemsStage extends J2HTMLRenderStage implements IControlledComponentFactoryProvider {

		ItemsStage() {
			super(new ServiceLoggerImpl(ItemsStage.class));
		}

		/**
		 * This name must match the output that context() adds under items, and the factory looks
		 * the reader up by the same key.
		 */
		public String[] getReaderNames() {
			return new String[] { "items" };
		}

		/** Localizes from the j2htmlmsgs catalogue, as the admin stages' facade does. */
		public IMessagesManager getMessageManager() {
			return (locale, id, args) -> MessagesManagerFacade.getInstance().getMessage(locale, id, args);
		}

		public IControlledComponentFactory getControlledComponentFactory() {
			return (context, readers) -> {
				DefaultTableModel model = new DefaultTableModel(new Object[] { "Name", "Size" }, 0);
				XMLStreamReader reader = readers.get("items");
				try {
					while (reader.hasNext()) {
						// Only item start elements make rows; the root element and all other
						// events are passed over.
						if (reader.next() == XMLStreamConstants.START_ELEMENT && "item".equals(reader.getLocalName()))
							model.addRow(new Object[] { reader.getAttributeValue(null, "name"), Integer.valueOf(reader.getAttributeValue(null, "size")) });
					}
				} catch (XMLStreamException e) {
					// Stream errors are wrapped in J2HTMLException.
					throw new J2HTMLException(e);
				}
				Table table = new Table(model);
				// Only the header is given an explicit renderer; the Name cells keep the table's
				// defaults.
				table.getTableHeader().setDefaultRenderer(new DefaultTableCellRenderer());
				// The size column shows its Integer followed by a KB unit, so 12 renders as 12 KB,
				// the text the XPath checks look for.
				table.getColumn(1).setCellRenderer((t, value, selected, focus, row, column) -> new Label(value + " KB"));
				table.setSupportsGroupActions(true);
				// Reports depth 0 and a fixed two rows, which matches both the two items in the
				// input and the numRow of 2 checked in the public variables.
				ControlledComponent component = new ControlledComponent(context) {
					public int getDepth() { return 0; }
					public int getNumRow() { return 2; }
					public String getTargetURI() { return null; }
				};
				component.add(table);
				JSONObject vars = new JSONObject();
				vars.put("selected", "beta");
				// The selected value beta is published to the client and reappears in cogparam's
				// publicVar.
				component.addClientPublicVariable(vars, false);
				return component;
			};
		}
	}

	/**
	 * Builds a stage context with the environment values the render uses. When input is given, it
	 * is written UTF-8 encoded to a pipeline output named items.
	 */
	private static StageContext context(String input) throws Exception {
		ServiceEnvironment env = new ServiceEnvironment() {
			public InputStream getTargetStream(String target, Parameters parameters) {
				return null;
			}
		};
		// The fragment id f1 prefixes the content table id, giving the f1contentTable checked
		// below.
		env.setParameter("frag-id", "f1");
		env.setProductLocale("en");
		env.setContentLocale("en");
		env.setWebContent("/web");
		StageContext context = new StageContext(env, new Fragment(), new XMLParameters(), new XMLParameters());
		// With null, no output exists under items, which is the missing-input case.
		if (input != null) {
			IPipelineOutput output = PipelineOutputFactory.getInstance().createOutput();
			output.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
			context.addOutput("items", output);
		}
		return context;
	}

	@Test
	public void rendersTableFromInput() throws Exception {
		StageContext context = context("<items><item name=\"alpha\" size=\"12\"/><item name=\"beta\" size=\"7\"/></items>");
		new ItemsStage().execute(context);

		String markup = context.getFragment().getMarkup(0).getMarkupString();
		XPath xpath = XPathFactory.newInstance().newXPath();
		Object doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(markup)));
		// Each matching row must hold both the name and the renderer's KB text in its cells.
		assertEquals(markup, "1", xpath.evaluate("count(//tbody/tr[td='alpha'][td='12 KB'])", doc));
		assertEquals(markup, "1", xpath.evaluate("count(//tbody/tr[td='beta'][td='7 KB'])", doc));
		// Header cells that carry a role attribute are excluded, so only the Name and Size column
		// headers are compared.
		assertEquals(markup, "Name|Size", xpath.evaluate("concat(//thead//th[@scope='col' and not(@role)][1], '|', //thead//th[@scope='col' and not(@role)][2])", doc));
		assertEquals(markup, "Select all", xpath.evaluate("//thead//input/@title", doc));

		// The cogparam attribute holds JSON; its publicVar object carries selected alongside
		// contentTableId and numRow.
		JSONObject cogParam = JSONObject.parse(xpath.evaluate("//div[@cogparam]/@cogparam", doc));
		JSONObject publicVar = (JSONObject) cogParam.get("publicVar");
		assertEquals("f1contentTable", publicVar.get("contentTableId"));
		assertEquals("beta", publicVar.get("selected"));
		assertEquals(2L, ((Number) publicVar.get("numRow")).longValue());
	}

	@Test
	public void missingInputGivesLocalizedError() throws Exception {
		try {
			new ItemsStage().execute(context(null));
			fail("no input to render");
		} catch (PipelineException e) {
			// The exception text is the English message for a failed page display.
			assertEquals("An error occurred while this page was being displayed.", e.getMessage());
		}
	}
}
