/*
 * Runs one prepared HttpClient request on a worker thread. run first signals the handler's start,
 * then executes the request and passes either the response or a classified failure to the same
 * handler. With a null handler, the request still runs but nothing is reported.
 */
package com.rallevel.alrozo.other.network;

import com.rallevel.alrozo.other.network.exception.ConnectionException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

public class RequestSubmitor implements Runnable {
    
    private HttpClient httpClient;
    private HttpUriRequest request;
    private HttpContext httpContext;
    private ResponseHandler responseHandler;

    public RequestSubmitor(HttpClient httpClient, HttpUriRequest request, HttpContext httpContext,
            ResponseHandler responseHandler) {
        this.httpClient = httpClient;
        this.request = request;
        this.httpContext = httpContext;
        this.responseHandler = responseHandler;
    }

    private void performRequest() {
        try {
            HttpResponse response = httpClient.execute(request, httpContext);
            // Thread.interrupted() also clears the interrupt flag. When HttpRequest.cancel has
            // interrupted this thread, the response is dropped.
            if (responseHandler != null && !Thread.interrupted()) {
                responseHandler.processResponse(response);
            }
        } catch(SocketException e) {
        	// A SocketException is reported as an unknown-host failure, and its own details appear
        	// only in the stack trace. SocketException and SocketTimeoutException must stay above
        	// the IOException catch, or the compiler rejects them.
        	e.printStackTrace();
        	if (responseHandler != null) {
        		responseHandler.sendFailureMessage(new ConnectionException(
        				new UnknownHostException()));
        	}
        }catch (UnknownHostException e) {
        	e.printStackTrace();
            if (responseHandler != null) {
                responseHandler.sendFailureMessage(new ConnectionException(e));
            }
        } catch ( SocketTimeoutException e) {
        	e.printStackTrace();
        	if (responseHandler != null) {
        		// A timeout goes to the bad-network path rather than the failure path.
        		responseHandler.sendBadNetMessage();
        	}
        }catch (IOException e) {
            e.printStackTrace();
            if (responseHandler != null) {
                responseHandler.sendFailureMessage(new ConnectionException(e));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (responseHandler != null) {
                // A NullPointerException from the client is wrapped as an IOException, so handlers
                // only ever receive ConnectionException failures.
                IOException ioe = new IOException("NPE in HttpClient:" + e.getMessage());
                responseHandler.sendFailureMessage(new ConnectionException(ioe));
            }
        }
    }

    @Override
    public void run() {
        if (responseHandler != null) {
            responseHandler.sendStartMessage();
        }
        performRequest();
    }
}
