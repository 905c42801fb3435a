/*
 * Stand-in for the host dispatcher's ROLAP cube states of one query service (MBean
 * com.norbevia:type=RolapCubes,dispatcher="<path>",service=queryService): the configured cubes,
 * their states, the running cubes that depend on them and their stopped source cubes, and the
 * messages of the actions on them (newest first). The cube actions change the states and add a
 * message: startCubes, restartCubes -> running (forceStartCubes also starts the stopped sources),
 * stopCubes -> stopped (with the running dependents), pauseCubes -> paused, clearAggregateLog.
 */
package com.norbevia.dispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

public class RolapCubes {

	private static final TabularType DETAILS = table("messageDetails", "key", new String[] { "key", "value" }, SimpleType.STRING, SimpleType.STRING);

	private static final TabularType MESSAGES = table("messages", "index", new String[] { "index", "timestamp", "messageDetails" },
			SimpleType.LONG, SimpleType.DATE, DETAILS);

	private static final TabularType NAMES = table("cubeNames", "cubeName", new String[] { "cubeName" }, SimpleType.STRING);

	private static final TabularType CUBES = table("cubes", "cubeName", new String[] { "cubeName", "state", "health",
			"runningDependentCubes", "stoppedSourceCubes", "messages" }, SimpleType.STRING, SimpleType.STRING, SimpleType.STRING,
			NAMES, NAMES, MESSAGES);

	private static final CompositeType STATES = composite("CubeStates", new String[] { "cubes" }, CUBES);

	private final Map<String, String> states = new LinkedHashMap<String, String>();

	private final Map<String, List<String>> sources = new LinkedHashMap<String, List<String>>();

	private final Map<String, List<Object[]>> messages = new LinkedHashMap<String, List<Object[]>>();

	/** A cube in a state, with the cubes it is built from. */
	public void add(String cube, String state, String... sourceCubes) {
		states.put(cube, state);
		sources.put(cube, Arrays.asList(sourceCubes));
		messages.put(cube, new ArrayList<Object[]>());
	}

	public MonitoringMBean mbean() {
		return new MonitoringMBean().attribute("CubeStates", this::cubeStates)
				.operation("startCubes", args -> act(args, "running", false))
				.operation("forceStartCubes", args -> act(args, "running", true))
				.operation("restartCubes", args -> act(args, "running", false))
				.operation("stopCubes", args -> act(args, "stopped", true))
				.operation("pauseCubes", args -> act(args, "paused", false))
				.operation("clearAggregateLog", args -> act(args, null, false));
	}

	private synchronized Object act(Object[] args, String state, boolean related) {
		for (String cube : (String[]) args[0]) {
			if (!states.containsKey(cube)) throw new IllegalArgumentException("No cube " + cube + " is configured.");
			if (state == null) {
				message(cube, "The aggregate log of the cube " + cube + " was cleared.");
			} else {
				if (related) {
					for (String other : state.equals("running") ? stoppedSources(cube) : runningDependents(cube)) {
						setState(other, state);
					}
				}
				setState(cube, state);
			}
		}
		return null;
	}

	private void setState(String cube, String state) {
		states.put(cube, state);
		message(cube, "The cube " + cube + " is " + state + ".");
	}

	private void message(String cube, String text) {
		messages.get(cube).add(0, new Object[] { new Date(), text });
	}

	private List<String> runningDependents(String cube) {
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, List<String>> other : sources.entrySet()) {
			if (other.getValue().contains(cube) && states.get(other.getKey()).equals("running")) list.add(other.getKey());
		}
		return list;
	}

	private List<String> stoppedSources(String cube) {
		List<String> list = new ArrayList<String>();
		for (String source : sources.get(cube)) {
			if (!states.get(source).equals("running")) list.add(source);
		}
		return list;
	}

	private synchronized CompositeData cubeStates() {
		try {
			TabularDataSupport cubes = new TabularDataSupport(CUBES);
			for (Map.Entry<String, String> cube : states.entrySet()) {
				String state = cube.getValue();
				String health = state.equals("running") ? "Good" : state.equals("paused") ? "Average" : "NotApplicable";
				TabularDataSupport messageTable = new TabularDataSupport(MESSAGES);
				List<Object[]> list = messages.get(cube.getKey());
				for (int i = 0; i < list.size(); i++) {
					TabularDataSupport details = new TabularDataSupport(DETAILS);
					details.put(new CompositeDataSupport(DETAILS.getRowType(), new String[] { "key", "value" }, new Object[] { "m0-str", list.get(i)[1] }));
					messageTable.put(new CompositeDataSupport(MESSAGES.getRowType(), new String[] { "index", "timestamp", "messageDetails" },
							new Object[] { Long.valueOf(i), list.get(i)[0], details }));
				}
				cubes.put(new CompositeDataSupport(CUBES.getRowType(), new String[] { "cubeName", "state", "health", "runningDependentCubes",
						"stoppedSourceCubes", "messages" }, new Object[] { cube.getKey(), state, health, names(runningDependents(cube.getKey())),
						names(stoppedSources(cube.getKey())), messageTable }));
			}
			return new CompositeDataSupport(STATES, Collections.singletonMap("cubes", cubes));
		} catch (OpenDataException e) {
			throw new IllegalStateException(e);
		}
	}

	private static TabularDataSupport names(List<String> cubes) throws OpenDataException {
		TabularDataSupport table = new TabularDataSupport(NAMES);
		for (String cube : cubes) {
			table.put(new CompositeDataSupport(NAMES.getRowType(), new String[] { "cubeName" }, new Object[] { cube }));
		}
		return table;
	}

	static CompositeType composite(String name, String[] items, OpenType<?>... types) {
		try {
			return new CompositeType(name, name, items, items, types);
		} catch (OpenDataException e) {
			throw new IllegalStateException(e);
		}
	}

	static TabularType table(String name, String index, String[] items, OpenType<?>... types) {
		try {
			return new TabularType(name, name, composite(name + "Row", items, types), new String[] { index });
		} catch (OpenDataException e) {
			throw new IllegalStateException(e);
		}
	}
}
