import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Jetifier for the build: rewrites, in place, AARs built on the old support library (android.support.*)
 * to AndroidX (classes.jar bytecode, layout/manifest XML), as AGP does with android.enableJetifier=true.
 *
 * <p>Usage: {@code java -cp <jetifier-processor 1.0.0-beta10 and its dependencies> Jetify.java lib.aar...}
 * (Ant: {@code <java sourcefile="tools/Jetify.java" fork="true" classpath="...">}). Runs on the AARs that
 * maven-dependency-plugin copied to target/aars, before they are unzipped. An AAR that has no support
 * reference left (a rerun without clean) comes out unchanged.
 */
public class Jetify {

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.err.println("usage: Jetify lib.aar...");
            System.exit(2);
        }
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        if (config == null) {
            throw new IllegalStateException("Jetify: jetifier-core has no default config");
        }
        // as AGP: forward mode, third-party library (not the support library itself), fall back on types
        // the config has no rule for, strip signature files
        Processor processor = Processor.Companion.createProcessor4(config,
                false /* reversedMode */, false /* rewritingSupportLib */,
                true /* useFallbackIfTypeIsMissing */, false /* allowAmbiguousPackages */,
                true /* stripSignatures */, null /* dataBindingVersion */, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String arg : args) {
            File in = new File(arg).getAbsoluteFile();
            if (!in.isFile()) {
                throw new IOException("Jetify: no such file " + in);
            }
            File out = new File(in.getParentFile(), in.getName() + ".jetified.tmp");
            Files.deleteIfExists(out.toPath());
            Set<FileMapping> mapping = new LinkedHashSet<>();
            mapping.add(new FileMapping(in, out));
            processor.transform2(mapping, true /* copyUnmodifiedLibsAlso */, false /* skipLibsWithAndroidXReferences */);
            if (!out.isFile()) {
                throw new IOException("Jetify: Jetifier wrote no " + out);
            }
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("Jetify: " + in.getName() + " rewritten to AndroidX");
        }
    }
}
