/* Stand-in for Forge's DeferredWorkQueue: work queued while mods load, run by the host on its main thread. */
package net.minecraftforge.fml;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DeferredWorkQueue {
	private static final Queue<Runnable> TASKS = new ConcurrentLinkedQueue<>();
	public static void runLater(Runnable work) {
		TASKS.add(work);
	}

	/** The host's end of the loading stage. */
	public static void runTasks() {
		for (Runnable work; (work = TASKS.poll()) != null;)
			work.run();
	}
}
