/*
 * Request holder for a single QueryExpressionType, which carries content, dialect and an extra
 * object; the field stays null until setQueryExpression is called.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

public class QueryResourceProperties implements Serializable {

	private static final long serialVersionUID = 1L;

	private QueryExpressionType _queryExpression;

	public QueryExpressionType getQueryExpression() {
		return this._queryExpression;
	}

	public void setQueryExpression(QueryExpressionType queryExpression) {
		this._queryExpression = queryExpression;
		
	}

}
