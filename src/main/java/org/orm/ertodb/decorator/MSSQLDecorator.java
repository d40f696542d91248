/*
 * Each procedure or trigger yields two entries: a guarded drop, then the object's own create text.
 * The drop runs only when sys.objects or sys.triggers already holds that name. Drop and alter come
 * from StandardDecorator, and alter reuses this create output.
 */
package org.orm.ertodb.decorator;

import java.util.Vector;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERTrigger;

public class MSSQLDecorator extends StandardDecorator {

	public MSSQLDecorator(boolean upperCaseSQL){
		super(upperCaseSQL);
	}

	public String[] decorateCreateSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		Vector vector = new Vector(procedures.length * 2);
		for (int i=0; i < procedures.length; i++) {
			// A statement counts as a function only when its lowercased text contains create
			// function and no create procedure. Anything else, including text that has both, gets
			// the procedure guard.
			if (procedures[i].getStatements().toLowerCase().indexOf("create function") >= 0 && procedures[i].getStatements().toLowerCase().indexOf("create procedure") ==-1) {
				vector.add("IF EXISTS (SELECT * FROM sys.objects WHERE object_id = OBJECT_ID(N'"+procedures[i].getName()+"') AND type in (N'FN', N'IF', N'TF', N'FS', N'FT')) DROP FUNCTION "+procedures[i].getName());
			} else {
				vector.add("IF EXISTS (SELECT * FROM sys.objects WHERE object_id = OBJECT_ID(N'"+procedures[i].getName()+"') AND type in (N'P', N'PC')) DROP PROCEDURE "+procedures[i].getName());
			}
			vector.add(procedures[i].getStatements());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateCreateSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		Vector vector = new Vector(triggers.length * 2);
		for (int i=0; i < triggers.length; i++) {
			vector.add("IF EXISTS (SELECT * FROM sys.triggers WHERE object_id = OBJECT_ID(N'"+triggers[i].getName()+"')) DROP TRIGGER "+triggers[i].getName());
			vector.add(triggers[i].getStatements());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

}
