/* Stand-in for Forge's ModList: the scan data of the class folders on the class path, read with ASM, as the
   loader scans each mod file. */
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static ModList instance;
	private final List<ModFileScanData> scanData = new ArrayList<>();
	public static synchronized ModList get() {
		if (instance == null)
			instance = new ModList();
		return instance;
	}

	private ModList() {
		try {
			Enumeration<URL> roots = ModList.class.getClassLoader().getResources("");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				// Roots that are not file URLs are skipped, so classes inside jars go unscanned,
				// while Forge scans each mod file.
				if (!"file".equals(root.getProtocol()))
					continue;
				ModFileScanData data = new ModFileScanData();
				try (Stream<Path> files = Files.walk(Paths.get(root.toURI()))) {
					for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
						data.scan(Files.readAllBytes(file));
				}
				this.scanData.add(data);
			}
		} catch (IOException | URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	public List<ModFileScanData> getAllScanData() {
		return this.scanData;
	}
}
