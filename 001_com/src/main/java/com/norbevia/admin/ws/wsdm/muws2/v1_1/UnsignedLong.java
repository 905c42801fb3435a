/*
 * Declares a type with no fields or methods, so it holds no data.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

public class UnsignedLong
{

}
