/*
 * Looks up a policy number through a SOAP service and returns the application number from the
 * first result row whose status code is "1". The call runs on a worker thread with a 30-second
 * wait. The result is "" when no row matches, when the wait times out, or when anything fails.
 */
package th.co.norvodor.endrprint.model.wfservice;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import th.co.norvodor.endrprint.wfxml.Exception_Exception;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailAdapterInput;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailAdapterOutput;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailAdapterOutputCollection;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailPtt;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailPttSOAP11BindingQSService;

/**
 * <p> Title : SearchPolicyDetailProxyService.class
 */
public class SearchPolicyDetailProxyService {

  public String querySearchPolicyDetail(String policyNo) {
    String applicationNo ="";
    try {
        SearchPolicyDetailPttSOAP11BindingQSService qsService = new SearchPolicyDetailPttSOAP11BindingQSService();
        final SearchPolicyDetailAdapterInput param = new SearchPolicyDetailAdapterInput();
        param.setPPolicyNo(policyNo);
        ExecutorService executor = Executors.newCachedThreadPool();
        Callable<Object> task = new Callable<Object>(){
          @Override
          public SearchPolicyDetailAdapterOutputCollection call() {
            SearchPolicyDetailPtt queryPtt = qsService.getSearchPolicyDetailPttSOAP11BindingQSPort();
            try {
              // A service fault is printed and turned into a null result, which the caller below
              // treats as no rows.
              return queryPtt.searchPolicyDetailProcess( param );
            } catch (Exception_Exception e) {
              e.printStackTrace();
            }
            return null;
          } 
       };
       Future<Object> future = executor.submit(task);
       SearchPolicyDetailAdapterOutputCollection vwCollection  = new  SearchPolicyDetailAdapterOutputCollection();
       try {
           Object result = future.get(30, TimeUnit.SECONDS); 
           if(result!=null)
             vwCollection=(SearchPolicyDetailAdapterOutputCollection)result;  
       } catch (TimeoutException ex) {
         vwCollection=new SearchPolicyDetailAdapterOutputCollection();
           future.cancel(true);      
           return "";
       } catch (ExecutionException e) {
       } catch (InterruptedException e) {
           e.printStackTrace();
       } finally {
           executor.shutdown();
       }
        // Rows are checked in order and the loop stops at the first match: for status codes "0",
        // "1", "1", the second row's application number is returned. A null status code never
        // matches, since equals is called on the literal.
        for (SearchPolicyDetailAdapterOutput data : vwCollection.getSearchPolicyDetailAdapterOutput()) {
          if("1".equals(data.getSTATUSCODE())){
            applicationNo = data.getAPPLICATIONNO();
            break;
          }
        }
        return applicationNo;
    } catch (Exception e) {
      return "";
    }
  }
}
