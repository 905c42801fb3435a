package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Category of a situation. Adds no fields to CategoryType; the subclasses name the category.
 */
public class SituationCategoryType extends CategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public SituationCategoryType() {
        super();
    }
}
