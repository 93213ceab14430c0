/*
 * Prepares each test's application the way a fresh device process would be before
 * AlmevikApp.onCreate runs. Static singletons left by the previous test are cleared, Firebase is
 * initialised again, Retrofit's platform detection runs under a Dalvik VM name, the process name
 * is set and the manifest's content providers are attached. Every step finishes before
 * super.onCreate, the last call, so the app's own start-up sees the prepared state.
 */
package com.almevik.trainnr.member;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.google.firebase.FirebaseApp;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import app.session.SessionManager2;

/**
 * Robolectric runs this class instead of AlmevikApp (its "Test" + application class name rule).
 * It only does what a device does before AlmevikApp.onCreate and what a new process would reset.
 */
public class TestAlmevikApp extends AlmevikApp {
    @Override
    public void onCreate() {
        // Every test gets a new application in the same JVM; like a new process, it starts without
        // the previous test's session and database.
        SessionManager2.prefs = null;
        AlmevikDatabase.instance = null;
        // The same for WorkManager and the androidx.startup initialisers that build it (below).
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        // FileProvider's roots, kept per authority, name the previous test's cache dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // On a device FirebaseInitProvider initialises Firebase before Application.onCreate;
        // Robolectric creates manifest providers only afterwards (robolectric/robolectric#8461).
        FirebaseApp.clearInstancesForTest();
        // On a device Retrofit delivers callbacks on the main thread; it tells a device by the VM's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Passing true forces the class's static initialisation now, while the property reads
            // Dalvik; if an earlier test in the same JVM already initialised the class, nothing
            // runs again and its first detection stands.
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored in finally, so the changed VM name never outlives this lookup, even when
            // the class cannot be found.
            System.setProperty("java.vm.name", vm);
        }
        // initializeApp fails when a default app already exists, so the clearInstancesForTest call
        // above must come first.
        FirebaseApp.initializeApp(this);
        // On a device the app's process is named after the package when the manifest names none;
        // WorkManager runs work only in that process.
        getApplicationInfo().processName = getPackageName();
        // A device also creates the manifest's other providers (WorkManager's and Facebook's
        // initialisers) before Application.onCreate; Robolectric creates them only when queried.
        try {
            // Each provider is created by name through its no-argument constructor and attached to
            // this application; a missing class or package becomes an IllegalStateException and
            // stops the application's start.
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
