/*
 * Asks a workflow SOAP service for the document URL of one application number and returns it as a
 * string. The call runs on a worker thread so the caller waits at most 30 seconds. A timeout, a
 * failure inside the call, or any exception while building the request gives "" instead of an
 * exception.
 */
package th.co.norvodor.endrprint.model.wfservice;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import th.co.norvodor.endrprint.util.VSMUtil;
import th.co.norvodor.endrprint.wfurlxml.MTLGetUrlWS;
import th.co.norvodor.endrprint.wfurlxml.MTLGetUrlWS_Service;
import th.co.norvodor.endrprint.wfurlxml.RequestMessage;
import th.co.norvodor.endrprint.wfurlxml.ResponseMessage;

/**
 * <p> Title : MTLGetUrlService.class
 * <p> Description : Utility Class for WorkFlow.
 */
public class MTLGetUrlService {
  /**
   * Returns the URL from the web service, or "" on timeout or when the call fails.
   */
  public String queryGetUrl(String applicationNumber, String documentType) {
    final String txtUrl ="";
    try {
      final MTLGetUrlWS_Service qsService = new MTLGetUrlWS_Service();
      final RequestMessage param = new RequestMessage();
      param.setApplicationNumber(applicationNumber);
      param.setDocumentType(null);
      // The document type is sent only when VSMUtil.isNotEmpty accepts it; otherwise the request
      // keeps the null set on the line above.
      if(VSMUtil.isNotEmpty(documentType))
        param.setDocumentType(documentType);
      // The remaining request fields are fixed values, the same on every call; position is sent as
      // one comma-separated string of four numbers.
      param.setPageNumber("1");
      param.setPermission("1003");
      param.setPosition("0,0,800,1050");
      param.setTemplateId("6162D2C1F67454404163F094B086B571");
      param.setVersionNumber("");
      // A new pool is made for each call and shut down in finally; shutdown stops it taking new
      // work but lets a task that is still running finish.
      ExecutorService executor = Executors.newCachedThreadPool();
      Callable<Object> task = new Callable<Object>(){
        @Override
        public ResponseMessage call() {
          // The port is fetched inside the task, so its setup also counts against the 30-second
          // limit.
          MTLGetUrlWS queryPtt = qsService.getMTLGetUrlWSPort();
          return queryPtt.getUrl(param);
        } 
      };
      Future<Object> future = executor.submit(task);
      ResponseMessage responseMessage  = new  ResponseMessage();
      try {
          Object result = future.get(30, TimeUnit.SECONDS); 
          if(result!=null)
            responseMessage=(ResponseMessage)result;  
      } catch (TimeoutException ex) {
        responseMessage=new ResponseMessage();
          // cancel(true) interrupts the worker thread; the finally block still shuts the pool down
          // before "" is returned.
          future.cancel(true);      
          return "";
      } catch (ExecutionException e) {
          // the web service call failed: "" as on a timeout
          e.printStackTrace();
          return "";
      } catch (InterruptedException e) {
          e.printStackTrace();
      } finally {
          executor.shutdown();
      }
      // After an interrupt, this still holds the empty ResponseMessage, so its getUrl() is
      // returned.
      if(null!=responseMessage){
        return responseMessage.getUrl();
      }
    } catch (Exception e) {
      return "";
    }
    return txtUrl;
  }
}
