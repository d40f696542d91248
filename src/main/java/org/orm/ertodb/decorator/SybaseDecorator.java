/*
 * Inherits every StandardDecorator behaviour, passing on only the keyword-case flag.
 */
package org.orm.ertodb.decorator;

public class SybaseDecorator extends StandardDecorator {

	public SybaseDecorator(boolean upperCaseSQL){
		super(upperCaseSQL);
	}
}
