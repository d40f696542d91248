package org.orm.ertodb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERElement;
import org.orm.ermodel.ERView;

public class ViewDependencyAnalyzer {
	/**
	 * Reorders the list in place so that a view is moved ahead of any earlier view whose create
	 * statement mentions it by plain, quoted or schema-qualified name. A move can leave a view
	 * ahead of the views it uses, so passes repeat until nothing moves, at most one a view.
	 */
	public static void reorder(List<ERElement> views, Dialect dialect) {
		boolean moved = true;
		for (int pass = 0; moved && pass < views.size(); pass++) {
			moved = false;
			ERView[] sourceArray = views.toArray(new ERView[views.size()]);
			for (int i = 0; i < sourceArray.length; i++) {
				List searchFor = new ArrayList();
				searchFor.add(sourceArray[i].getName());
				searchFor.add(dialect.openQuote() + sourceArray[i].getName() + dialect.closeQuote());
				String schema = sourceArray[i].getSchema();
				if (schema != null && schema.length() > 0) {
					searchFor.add(schema + "." + sourceArray[i].getName());
					searchFor.add(schema + "." + dialect.openQuote() + sourceArray[i].getName() + dialect.closeQuote());
					searchFor.add(dialect.openQuote() + schema + dialect.closeQuote() + "." + sourceArray[i].getName());
					searchFor.add(dialect.openQuote() + schema + dialect.closeQuote() + "." + dialect.openQuote() + sourceArray[i].getName() + dialect.closeQuote());
				}
				// Only views that came before i in this pass's snapshot are scanned, so each pair is
				// checked once a pass.
				for (int j = 0; j < i; j++) {
					if (i != j) {
						String stringToSearch = sourceArray[j].getCreateStmt();
						String lowerStmt = stringToSearch.toLowerCase();
						Iterator iterator = searchFor.iterator();
						while (iterator.hasNext()) {
							String sourceToFind = (String) iterator.next();
							// Matching ignores case. Every occurrence is tested until one stands alone,
							// and a match at position 0 is never counted because foundAt must be
							// positive.
							String lowerFind = sourceToFind.toLowerCase();
							int foundAt = lowerStmt.indexOf(lowerFind);
							// The characters on both sides must not be letters or digits, so "emp"
							// does not match inside "employee".
							while (foundAt >= 0 && !((foundAt > 0) && (!Character.isLetterOrDigit(stringToSearch.charAt(foundAt -1))) && ((stringToSearch.length() <= (foundAt +sourceToFind.length())) || !Character.isLetterOrDigit(stringToSearch.charAt(foundAt +sourceToFind.length()))))) {
								foundAt = lowerStmt.indexOf(lowerFind, foundAt + 1);
							}
							if (foundAt >= 0) {
								// Positions are read from the live list, which may already have been
								// reordered in earlier passes.
								if (views.indexOf(sourceArray[i]) > views.indexOf(sourceArray[j])) {
									views.remove(sourceArray[i]);
									views.add(views.indexOf(sourceArray[j]), sourceArray[i]);
									moved = true;
								}
								break;
							}
						}
					}
				}
			}
		}
	}
}
