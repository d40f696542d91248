/*
 * Holds the model and name fixed at construction; ERForeignKey and ERView pass both through super.
 */
package org.orm.ermodel;

/**
 * A named element of a model.
 */
public class ERElement
{
	private final ERModel _model;

	private final String _name;

	public ERElement(ERModel model, String name)
	{
		_model = model;
		_name = name;
	}

	public ERModel getModel()
	{
		return _model;
	}

	public String getName()
	{
		return _name;
	}

}
