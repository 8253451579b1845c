package org.elvezo.gcfparser;

/**
 * Base visitor whose every overload is a no-op, so a subclass overrides only the value kinds it
 * cares about and ignores the rest.
 */
public class GCFValueVisitor {

	public void visit(GCFString gcfs) {
		// default implementation does nothing
	}

	public void visit(GCFNumber gcfn) {
		// default implementation does nothing
	}

	public void visit(GCFBinary gcfbin) {
		// default implementation does nothing
	}

	public void visit(GCFEnum gcfe) {
		// default implementation does nothing
	}

	public void visit(GCFBoolean gcfb) {
		// default implementation does nothing
	}

	public void visit(GCFList gcfl) {
		// default implementation does nothing
	}

	public void visit(GCFStruct gcfst) {
		// default implementation does nothing
	}

	public void visit(GCFRoot gcfroot){
		// default implementation does nothing
	}
}
