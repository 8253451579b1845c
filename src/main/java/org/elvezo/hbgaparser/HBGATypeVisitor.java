/*
 * Double dispatch: accept calls visit(this), which selects the overload for the concrete type;
 * subclasses override only the empty overloads they need.
 */
package org.elvezo.hbgaparser;

public class HBGATypeVisitor {

	public void visit(HBGABinary type) {
	}
	
	public void visit(HBGAList type) {
	}
	
	public void visit(HBGAStruct type) {
	}
	
	public void visit(HBGAIdentifier type) {
	}
	
	public void visit(HBGAInteger type) {
	}
	
	public void visit(HBGAString type) {
	}
	
	public void visit(HBGABoolean type) {
	}

}
