/*
 * Reads a line-based text file of bracketed sections and fills one data model from it. Each line
 * is a section header, a key=value line or, if it holds a '-', a variant line. Values and variants
 * go into two lists, which are applied to the model only when the next header is read and are then
 * replaced with new lists. A FILEINFO section sets the file key, and a SOFTWAREVERSION section
 * gives its variants and versions to the model together. parse needs the file name set by the
 * constructor and returns the model the constructor created.
 */
package com.bosch.calcomp.fteparser;

import com.bosch.calcomp.adapter.logger.ILoggerAdapter;
import com.bosch.calmodel.ftedata.FteDataModel;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.StringTokenizer;

/**
 * 
 * FTE Parser - Parses FTE files and transforms the content into data model object
 *
 */

public class FteParser {

	String fileName = null; 
	/**
	 * Static, so each new parser replaces the logger for every instance.
	 */
	private static ILoggerAdapter logger = null;
	/**
	 * Created and set only when a non-null file name is given.
	 */
	FteDataModel dataModel = null;
	
	public FteParser(ILoggerAdapter log, String file) {
        logger = log;
        if (file != null){
            fileName = file;
        	dataModel = new FteDataModel(fileName);
        }else{
            logger.fatal("No file information in FTE Parser!");
       	}
     }
	
	public FteDataModel parse(){
		
		boolean lineFinished = false;
		Path path = Paths.get(fileName);
		String currCodeword = null;
		List<String> keyValuesList = new ArrayList<String>();
		List<String> variantsList = new ArrayList<String>();
		StringTokenizer st = null;
		  
		try(Scanner scn = new Scanner(path)){
			// Each token is one line, split on any line break (LF, CRLF or CR).
			scn.useDelimiter("\\R");

			while (scn.hasNext()) {

				 String line;
				 line = scn.next();
				 
				 if(line.length() == 0){
					//skip empty lines
					continue;
				 }
				 
				 // A line whose first non-blank character is ';' is a comment; matches must fit
				 // the whole line.
				 if(line.matches("^\\s*;.*")){
					//skip commented lines
					continue;
				 }
					 
				 System.out.println(line); 
				 lineFinished = false;
				
				 //process section 
				 if(line.matches("^\\s*\\[.*\\]")){
					//new section - evaluate the values collected for the previous one
					 if(currCodeword != null){						 
						 // The codeword is upper-cased, so [SoftwareVersion] matches too; other
						 // codewords are dropped unused.
						 switch(currCodeword.toUpperCase()){
							case "FILEEND": break;
							
							// Only the first value becomes the file key; a second one is logged
							// but does not replace it.
							case "FILEINFO": if(keyValuesList.size() > 0){
												dataModel.setFileKey(keyValuesList.get(0));
												dataModel.setFileInfo(true);
											 }
											 if(keyValuesList.size() > 1){
												logger.error("More then one FileKey found in FILEINFO section!");
											 }
											 break;
											
							// Both lists must be non-empty, and they are then passed whole, in
							// file order.
							case "SOFTWAREVERSION": if(keyValuesList.size() > 0){
														if(variantsList.size() > 0){
															dataModel.addVariantAndSoftware(variantsList, keyValuesList);
														}else{
															logger.error("No Variant defined in SOFTWAREVERSION section!");
														}
								                    }else{
								                    	logger.error("No Version defined in SOFTWAREVERSION section!");
								                    }
								                    break;
						 }						 
					 }
					 // New lists for each header, so lines before the first header are gathered
					 // and then discarded.
					 keyValuesList = new ArrayList<String>();
					 variantsList = new ArrayList<String>();
					 // Example: '  [FILEINFO]' trims to '[FILEINFO]' and gives the codeword
					 // FILEINFO.
					 st = new StringTokenizer(line.trim(),"[]");
					 if(st.hasMoreTokens()){
						 // An empty header '[]' gives no token, so the previous codeword stays.
						 currCodeword = st.nextToken();
					 }
					
					 lineFinished = true;
				 }
				 
				 //process key value codewords
				 if(!lineFinished){
					if(line.contains("=")){
						//seperate value
						st = new StringTokenizer(line,"=");
						if(st.hasMoreTokens()){
							st.nextToken();
							if(st.hasMoreTokens()){
								// Example: 'Key = A=B' stores 'A=B', and the key is dropped;
								// 'Key=' and '=A' give one token and store nothing.
								keyValuesList.add(line.substring(line.indexOf('=') + 1).trim());
							}
						}

						lineFinished = true;
					}
				 }	

				 //process variants
				 if(!lineFinished){
					// Any other line with '-' is a variant, stored untrimmed; lines with neither
					// '=' nor '-' are ignored.
					if(line.contains("-")){
						variantsList.add(line);								
						lineFinished = true;
					}
				 }				 
			}
			// Scanner keeps read errors to itself, e.g. when the path is a directory.
			if(scn.ioException() != null){
				throw new UncheckedIOException(scn.ioException());
			}
		}catch(IOException e){
               throw new UncheckedIOException(e);					
		}		
		return dataModel;		
	}
}
