package com.norbevia.admin.portal.components.system.metrics;

import static org.junit.Assert.assertEquals;

import com.norbevia.admin.j2html.table.DefaultTableModel;

import org.junit.Test;

public class HealthSummaryTest {

    @Test
    public void deletedRowIsTakenFromTheCountOfItsOwnHealth() {
        HealthSummary summary = new HealthSummary();
        DefaultTableModel model = new DefaultTableModel(new Object[] {"Name", "Health", "Value", "Property"}, 0);
        model.addTableModelListener(summary);
        model.addRow(new Object[] {"cpu", "Good", "1", null});
        model.addRow(new Object[] {"memory", "Poor", "2", null});
        model.removeRow(0);
        assertEquals(0, summary.getGoodCount());
        assertEquals(1, summary.getPoorCount());
    }
}
