/*
 * Renders a policy row's icon cell as a tree image: root-level policies show their own display
 * icon with a tooltip and aria label of the title, while deeper ones show an L connector when they
 * are the last sibling and a T connector otherwise, with empty labels. Each call also sets padding
 * and a presentation role on the column and resets column 0's span to 1.
 */
package com.norbevia.admin.portal.producer.process.policy.common;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.table.ImageTableCellRenderer;
import com.norbevia.admin.portal.components.policy.PolicyMetaData;

public class PolicyIconTableCellRenderer extends ImageTableCellRenderer {

	public static final String PORTAL_IMAGES_ICON_TREE_L = "/ps/portal/images/icon_tree_L.gif";
	public static final String PORTAL_IMAGES_ICON_TREE_T = "/ps/portal/images/icon_tree_T.gif";
	
	private static final String ICON_USAGE_DISPLAY = "display";
	
	/**
	 * One image is reused for every cell, so both branches must set the tooltip and label to avoid
	 * carrying over the previous row's values.
	 */
	private Image image = new Image();

	@Override
	public Component getTableCellRendererComponent(Table table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		PolicyMetaData policy = (PolicyMetaData) value;
		image.setPath(getIconPath(policy), false);

		if (policy.isRootLevel()) {
			table.getColumn(column).setPadding("2px 0px 2px 2px");
			image.setToolTip(policy.getTitle());
			image.setAttribute("aria-label", policy.getTitle());
			table.getColumn(column).setAttribute("role", "presentation");
		} else {
			table.getColumn(column).setPadding("0px 0px 0px 2px");
			image.setToolTip("");
			image.setAttribute("aria-label", "");
			table.getColumn(column).setAttribute("role", "presentation");
		}
		table.getColumn(0).setColumnSpan(1);
		
		return image;
	}
	
	private String getIconPath(PolicyMetaData policy) {
		if (policy.isRootLevel()) {
			return policy.getIconPath(ICON_USAGE_DISPLAY);
		} else if (policy.isLastSibling()) {
			return PORTAL_IMAGES_ICON_TREE_L;
		} else {
			return PORTAL_IMAGES_ICON_TREE_T;
		}
	}
}
