/*
 * Tests HealthSummary in two roles: as a table model listener that counts rows by their health,
 * and as the source of the health filter that MetricsComponent applies to a group's metrics table.
 */
package com.norbevia.admin.portal.components.system.metrics;

import static org.junit.Assert.assertEquals;

import com.norbevia.admin.j2html.Container;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.portal.fragment.producer.helpers.XMLParameters;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.fragment.service.ServiceEnvironment;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.utils.Parameters;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class HealthSummaryTest {

    @Test
    public void deletedRowIsTakenFromTheCountOfItsOwnHealth() {
        HealthSummary summary = new HealthSummary();
        DefaultTableModel model = new DefaultTableModel(new Object[] {"Name", "Health", "Value", "Property"}, 0);
        // The summary counts only through model events, so it must be registered before any rows
        // are added.
        model.addTableModelListener(summary);
        model.addRow(new Object[] {"cpu", "Good", "1", null});
        model.addRow(new Object[] {"memory", "Poor", "2", null});
        // Removing cpu, the Good row, leaves one Poor and no Good.
        model.removeRow(0);
        assertEquals(0, summary.getGoodCount());
        assertEquals(1, summary.getPoorCount());
    }

    @Test
    public void metricsTableOfAGroupFiltersHealthByTheSummarysFilterFromTheRequest() throws Exception {
        ServiceEnvironment env = new ServiceEnvironment() {
            public InputStream getTargetStream(String target, Parameters parameters) {
                return null;
            }
        };
        // The summary reads its filter from this request parameter, and the test expects it to
        // produce a Good-only filter on the health column.
        env.setParameter("healthFilter", "2:true:Good;");
        env.setProductLocale("en");
        // The message manager returns each id unchanged, so no message catalogue is needed.
        ProducerContext context = new ProducerContext(new StageContext(env, new Fragment(), new XMLParameters(), new XMLParameters()), (locale, id, args) -> id);
        DefaultTableModel group = new DefaultTableModel(new Object[] {"Name", "Health", "Value", "Property"}, 0);
        MetricsComponent component = new MetricsComponent(context, Collections.singletonList(group), null);
        // Rendering inits the summary before the table that follows it.
        component.getHealthSummary().init();
        // The group's table sits at component 1, inside two nested containers, each at index 0.
        Table table = (Table) ((Container) ((Container) component.getComponent(1)).getComponent(0)).getComponent(0);
        assertEquals(Arrays.asList("Good"), table.getColumn(MetricsComponent.METRIC_HEALTH_COL_IDX).getFilter().getFilter());
    }
}
