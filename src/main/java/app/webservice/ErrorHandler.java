/*
 * Empty handler type that ApiCall creates and ApiCallback stores, with no members.
 */
package app.webservice;

public class ErrorHandler {}
