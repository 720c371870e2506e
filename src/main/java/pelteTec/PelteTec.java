/*
 * Runs the parser on a fixed sample file with a file logger, then prints the file key if the model
 * has one. It then queries the model's two maps. The first maps a variant to its software list,
 * and the second maps a software to a map of variant to software list. Each query walks every
 * entry, compares keys case-insensitively with a fixed string and prints what matches.
 */
package pelteTec;

import com.bosch.calcomp.adapter.logger.ILoggerAdapter;
import com.bosch.calcomp.adapter.logger.Log4JLoggerAdapterImpl;
import com.bosch.calcomp.fteparser.FteParser;
import com.bosch.calmodel.ftedata.FteDataModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PelteTec {

    /**
     * Static holders for the logger, parser and parsed model, used only within main.
     */
    private static ILoggerAdapter logger = null;
	private static FteParser fte = null;
	private static FteDataModel data = null;
 
	public static void main(String[] args) { 
      
		String fileName = "./FTE_SampleFiles/MRD1_old.fte";
		
        logger = new Log4JLoggerAdapterImpl("C:\\temp\\TestProg.log", "%d{dd.MM.yyyy HH:mm:ss} [%5p] - %m%n");
        logger.setLogLevel(2);
		
	    fte = new FteParser(logger, fileName);
	    // parse throws UncheckedIOException if the file cannot be read, which ends main.
	    data = fte.parse();
	    
	    //Testausgabe
	    if(data.isFileInfo()){
	    	System.out.println(data.getFileKey());
	    }
	    
	    //given specific var, give back underlying sws
	    Map.Entry<String, List<String>> temp = null;
	    // Every entry is scanned so that equalsIgnoreCase can match keys that differ only in case.
	    Iterator<Map.Entry<String, List<String>>> iter = data.getVarSwMap().entrySet().iterator();
	    
	    while(iter.hasNext()){
	    	temp = iter.next();
	    	if(temp.getKey().equalsIgnoreCase("222-WAX-OM656D29_250kW-EAc_2487_6001-EU6SCR_MPE-PST")){
	    		
	    		System.out.println("Variante: " + temp.getKey());
	    		Iterator<String> iterSW = temp.getValue().iterator();		    		
	    		while(iterSW.hasNext()){
	    		    System.out.println("SW: " + iterSW.next());
	    		}		    		
	    	}
	    }
	    
	    //given specific sw, give back underlying vars
	    System.out.println("Abfrage f\u00fcr Software: MRD1-15A-0M_5052D");
	    Map.Entry<String, HashMap<String, List<String>>> swTemp = null;
	    // Each software key leads to its own map of variant to software list.
	    Iterator<Map.Entry<String, HashMap<String, List<String>>>> iterVar = data.getSwVarSwMap().entrySet().iterator();
	    
	    while(iterVar.hasNext()){
	    	swTemp = iterVar.next();
	    	if(swTemp.getKey().equalsIgnoreCase("MRD1-15A-0M_5052D")){
	    		
	    		// Prints every variant under the matching software, and the software list only for
	    		// the one matching variant.
	    		Iterator<Map.Entry<String, List<String>>> iterVarSw = swTemp.getValue().entrySet().iterator();
	    		
	    		while(iterVarSw.hasNext()){
	    			temp = iterVarSw.next();
	    			System.out.println("VAR: " + temp.getKey());
	    			
	    			if(temp.getKey().equalsIgnoreCase("222-WAX-OM656D29_250kW-EAc_2487_6001-EU6SCR_MPE-PST")){
	    	    		
	    	    		System.out.println("Variante: " + temp.getKey());
	    	    		Iterator<String> iterSW = temp.getValue().iterator();
	    	    		
	    	    		while(iterSW.hasNext()){
	    	    		    System.out.println("SW: " + iterSW.next());
	    	    		}
	    			}
	    		}	    		
	    	}
	    }
	}
}
