/*
 * Mutable holder for one ApiInterface reference, which stays null until set is called.
 */
package com.renvolin.retrofit;

public class MyServiceHolder {

	ApiInterface myService = null;
	
	public ApiInterface get() {
		return myService;
	}
	
	public void set(ApiInterface myService) {
		this.myService = myService;
	}
}
