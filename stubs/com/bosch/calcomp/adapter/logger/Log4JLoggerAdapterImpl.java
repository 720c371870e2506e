// Replaces here the maker's logging library, which can't be had: hands on to log4j (reload4j).
package com.bosch.calcomp.adapter.logger;

import java.io.IOException;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Logger adapter that appends to one log file through a log4j logger of its own
 */
public class Log4JLoggerAdapterImpl implements ILoggerAdapter {

	private static final Level[] LEVELS = {Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR, Level.FATAL};
	private Logger logger = null;

	public Log4JLoggerAdapterImpl(String logFile, String pattern) {
		logger = Logger.getLogger(logFile);
		logger.setAdditivity(false);
		try{
			logger.addAppender(new FileAppender(new PatternLayout(pattern), logFile));
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public void fatal(String message) {
		logger.fatal(message);
	}

	public void error(String message) {
		logger.error(message);
	}

	/**
	 * 0 = DEBUG, 1 = INFO, 2 = WARN, 3 = ERROR, 4 = FATAL.
	 */
	public void setLogLevel(int level) {
		logger.setLevel(LEVELS[level]);
	}
}
