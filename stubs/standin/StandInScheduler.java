package standin;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * The stand-in server's scheduler: asynchronous tasks run on their own threads, and main-thread
 * tasks wait until the stand-in server runs them after the line that scheduled them.
 */
public final class StandInScheduler implements BukkitScheduler {

    private final Queue<CompletableFuture<Void>> running = new ConcurrentLinkedQueue<>();
    private final Queue<Runnable> mainThread = new ConcurrentLinkedQueue<>();

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        // Queued until runPending is called; Bukkit runs it on the next server tick.
        mainThread.add(task);
        return new BukkitTask() { };
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        running.add(CompletableFuture.runAsync(task));
        return new BukkitTask() { };
    }

    /**
     * Waits for the asynchronous tasks and runs the main-thread tasks, until none is left; tells
     * whether any ran.
     */
    public boolean runPending() {
        boolean ran = false;
        while (!running.isEmpty() || !mainThread.isEmpty()) {
            ran = true;
            CompletableFuture<Void> task = running.poll();
            if (task != null) {
                task.exceptionally(e -> {
                    e.printStackTrace();
                    return null;
                }).join();
            }
            Runnable next = mainThread.poll();
            if (next != null) {
                next.run();
            }
        }
        return ran;
    }
}
