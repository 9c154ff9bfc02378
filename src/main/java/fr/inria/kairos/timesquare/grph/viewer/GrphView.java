/*
 * Drives a graph drawn in a JavaFX web page by building JavaScript strings and running them
 * through one WebEngine against the page's cy object and its searcheIndex, searcheName and
 * runLayout functions. Each method makes one script call to add, remove, style, select or lay out
 * elements by id, or to read a value back and cast it to a Java type.
 */
package fr.inria.kairos.timesquare.grph.viewer;

import java.util.ArrayList;

import javafx.scene.web.WebEngine;

public class GrphView {

	public GrphWebEngine internalView = new GrphWebEngine();
	/**
	 * Read from internalView when the instance is built, so both fields refer to the same engine.
	 */
	public WebEngine engine = internalView.webEngine;

	public String getSource(String edge) {
		// The id goes into a '#' selector, so edge "e1" becomes cy.edges('#e1').
		return (String) engine.executeScript("cy.edges('#" + edge + "').source().id()");

	}

	public String getTarget(String edge) {
		return (String) engine.executeScript("cy.edges('#" + edge + "').target().id()");
	}

	public void addNode(String id, int index) {
		String command = "cy.add({group: \"nodes\",data:";
		command += "{" + "id: \"" + id + "\"," + "index: " + index + "}});";
		engine.executeScript(command);
	}

	public void addEdge(String id, String label, String source, String target, boolean directed, int index) {
		String command = "cy.add({group: 'edges',data:{";
		command += "id:'" + id + "',";
		command += "label:'" + label + "',";
		command += "source:'" + source + "',";
		command += "target:'" + target + "',";
		command += "index:" + index + "}";
		// Joins "directed" with the boolean, giving the class directedtrue or directedfalse.
		command += ",classes: 'directed" + directed + "'})";
		engine.executeScript(command);
	}

	public int searchIndex(String name) {
		// The result is cast to Integer and unboxed, so a null result throws.
		return (Integer) engine.executeScript("searcheIndex('" + name + "')");

	}

	public String searchName(int index) {
		return (String) engine.executeScript("searcheName(" + index + ")");
	}

	public void layout(String layout) {
		// The layout variable stays defined in the page, so the next call can run it and setLayout
		// can reassign it.
		engine.executeScript("var layout = cy.layout({name: '" + layout + "'})");
		engine.executeScript("layout.run()");
	}

	public int layoutRun() {
		Object run = engine.executeScript("runLayout()");
		// Prints the raw result before the cast.
		System.out.println(run);
		return (Integer) run;
	}
	
	public void setLayout(String layout) {
		engine.executeScript("layout = cy.layout({name: '" + layout + "'})");
	}

	public void remove(String name) {
		engine.executeScript("cy.remove('#" + name + "')");
	}

	public boolean isNode(String node) {
		return (Boolean) engine.executeScript("cy.elements('#" + node + "').isNode()");
	}

	public void removeAll(String clas) {
		// Strips the class from every element while keeping the elements.
		engine.executeScript("cy.elements().removeClass('" + clas + "')");
	}

	public void clearAll() {
		engine.executeScript("cy.elements().remove()");
	}

	public void removeClass(String name, String clas) {
		engine.executeScript("cy.elements('#"+name+"').removeClass('" + clas + "')");
	}

	public void selectElements(ArrayList<String> names) {
		String toExec="";
		for (String n : names) {
			// Builds one script with a line per id, so the whole list runs in a single call.
			toExec+="cy.getElementById('"+n+"').select()\n";
		}
		engine.executeScript(toExec);
		
	}
	
	public void unSelectElements(ArrayList<String> names) {
		String toExec="";
		for (String n : names) {
			toExec += "cy.getElementById('"+n+"').unselect()\n";
		}
		engine.executeScript(toExec);
		
	}

	public void addClass(String element, String clas) {
		engine.executeScript("cy.elements('#" + element + "').addClass(\"" + clas + "\");");
	}

	public void unselectAll() {
		engine.executeScript("cy.$(':selected').unselect();");
	}

}
