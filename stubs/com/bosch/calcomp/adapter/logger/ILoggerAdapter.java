// Replaces here the maker's logging library, which can't be had: only the members this project calls.
package com.bosch.calcomp.adapter.logger;

/**
 * Logger adapter - the logging calls of the parser and the driver
 */
public interface ILoggerAdapter {

	void fatal(String message);

	void error(String message);

	void setLogLevel(int level);
}
