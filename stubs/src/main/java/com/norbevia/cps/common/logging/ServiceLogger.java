/*
 * Stand-in for the host platform's service logger contract. The code only names the type (a
 * service's constructor takes one), so it declares nothing.
 */
package com.norbevia.cps.common.logging;

public interface ServiceLogger {
}
