/*
 * Models a struct type as an ordered list of parameters, and from that list builds both a regex
 * matching a brace-enclosed, comma-separated value list, one pattern per parameter in order, and a
 * GCF struct template with one named member per parameter.
 */
package org.elvezo.hbgaparser;

import java.util.Vector;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFStruct;

public class HBGAStruct extends AbstractHBGAComplexType {

	private Vector<HBGAParam> mParamList = new Vector<HBGAParam>();
	
	public HBGAStruct() {
	}
	
	public HBGAStruct(String name) {
		super(name);
	}
		
	@Override
	public String getRegexPattern() {
		String regex = "\\s*\\{\\s*";
		String separator = "\\s*,\\s*";
		for (HBGAParam param:mParamList) 
			regex += param.getRegexPattern() + separator;
		// remove the last separator
		if (regex.endsWith(separator)) {
			// With params A and B the regex ends "A sep B sep", so trimming leaves "A sep B"; with
			// no params nothing is trimmed, matching only braces and whitespace.
			regex = regex.substring(0, regex.length()-separator.length());
		}
		regex += "\\s*\\}\\s*";
		return regex;
	}

	@Override
	public AbstractGCFValue generateGCFTemplate() {
		GCFStruct gcfStruct = new GCFStruct();
		for (HBGAParam param:mParamList) {
			// Each parameter's type builds its own template, which then takes the parameter's
			// name.
			AbstractGCFValue paramTemplate = param.getType().generateGCFTemplate();
			paramTemplate.setName(param.getName());
			gcfStruct.addMember(paramTemplate);
		}
		return gcfStruct;
	}

	@Override
	public boolean isList() {
		return false;
	}

	@Override
	public boolean isStruct() {
		return true;
	}

	public void addParam(HBGAParam p) {
		mParamList.add(p);
	}
	
	public Vector<HBGAParam> getParamList() {
		return mParamList;
	}

	@Override
	public void accept(HBGATypeVisitor visitor) {
		visitor.visit(this);
	}
}
