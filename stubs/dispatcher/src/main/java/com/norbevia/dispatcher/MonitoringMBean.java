/*
 * Stand-in for one of the host dispatcher's monitoring MBeans: a dynamic MBean whose read-only
 * attributes are read from suppliers and whose operations are run by functions of their
 * arguments (operations are found by name; the signature is not checked). getAttributes with
 * the name "*" answers every attribute, in the order they were added.
 */
package com.norbevia.dispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

public class MonitoringMBean implements DynamicMBean {

	private final Map<String, Supplier<Object>> attributes = new LinkedHashMap<String, Supplier<Object>>();

	private final Map<String, Function<Object[], Object>> operations = new LinkedHashMap<String, Function<Object[], Object>>();

	public MonitoringMBean attribute(String name, Supplier<Object> value) {
		attributes.put(name, value);
		return this;
	}

	public MonitoringMBean operation(String name, Function<Object[], Object> operation) {
		operations.put(name, operation);
		return this;
	}

	@Override
	public Object getAttribute(String name) throws AttributeNotFoundException {
		Supplier<Object> value = attributes.get(name);
		if (value == null) throw new AttributeNotFoundException(name);
		return value.get();
	}

	@Override
	public AttributeList getAttributes(String[] names) {
		AttributeList list = new AttributeList();
		List<String> wanted = Arrays.asList(names);
		for (Map.Entry<String, Supplier<Object>> attribute : attributes.entrySet()) {
			if (wanted.contains("*") || wanted.contains(attribute.getKey())) {
				list.add(new Attribute(attribute.getKey(), attribute.getValue().get()));
			}
		}
		return list;
	}

	@Override
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
		throw new AttributeNotFoundException(attribute.getName() + " is read-only");
	}

	@Override
	public AttributeList setAttributes(AttributeList attributes) {
		return new AttributeList();
	}

	@Override
	public Object invoke(String name, Object[] params, String[] signature) throws ReflectionException {
		Function<Object[], Object> operation = operations.get(name);
		if (operation == null) throw new ReflectionException(new NoSuchMethodException(name));
		return operation.apply(params == null ? new Object[0] : params);
	}

	@Override
	public MBeanInfo getMBeanInfo() {
		List<MBeanAttributeInfo> attributeInfos = new ArrayList<MBeanAttributeInfo>();
		for (Map.Entry<String, Supplier<Object>> attribute : attributes.entrySet()) {
			Object value = attribute.getValue().get();
			String type = value == null ? Object.class.getName() : value.getClass().getName();
			attributeInfos.add(new MBeanAttributeInfo(attribute.getKey(), type, attribute.getKey(), true, false, false));
		}
		List<MBeanOperationInfo> operationInfos = new ArrayList<MBeanOperationInfo>();
		for (String name : operations.keySet()) {
			operationInfos.add(new MBeanOperationInfo(name, name, new MBeanParameterInfo[0], Object.class.getName(), MBeanOperationInfo.ACTION));
		}
		return new MBeanInfo(getClass().getName(), "dispatcher monitoring MBean", attributeInfos.toArray(new MBeanAttributeInfo[0]),
				null, operationInfos.toArray(new MBeanOperationInfo[0]), null);
	}
}
