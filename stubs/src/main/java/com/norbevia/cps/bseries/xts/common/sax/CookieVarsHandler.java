/*
 * Stand-in for the host platform's handler of the request cookies: the bus header's cookie
 * variables (cookieVars/item/name,value), one Cookie each.
 */
package com.norbevia.cps.bseries.xts.common.sax;

import java.util.Map;

import com.norbevia.cps.services.pagelet.objects.v1.types.Cookie;

public class CookieVarsHandler extends HeaderVarsHandler {

	public CookieVarsHandler() {
		super("cookieVars");
	}

	/** The cookies in document order; empty when the header has none. */
	public Cookie[] getCookies() {
		Cookie[] cookies = new Cookie[getVars().size()];
		int i = 0;
		for (Map.Entry<String, String> var : getVars().entrySet()) {
			cookies[i++] = new Cookie(var.getKey(), var.getValue());
		}
		return cookies;
	}
}
