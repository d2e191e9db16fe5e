/*
 * Sets up process-wide services when the app starts and keeps shared state in static and instance
 * fields. onCreate publishes the instance, then configures the image loader, crash reporting and a
 * logger adapter. It also gathers device identifiers into AppConfig, starts the HTTP client and
 * the JSON cache, and derives two keys from MD5 strings. The TV core is set up lazily: getTvCore
 * calls initTvCore to set credentials and start TVService, and restartTvCore later initialises and
 * runs the core on a background thread. Callbacks from the core are posted as TVBusEvent objects
 * on the default EventBus.
 */
package com.eldenex.liveplus.application;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import app.db.JsonCacheHelper;
import app.db.Md5Util;
import app.db.VersionUtil;
import app.live.AppConfig;
import app.live.NetworkClient;
import app.util.CpuInfo;
import app.util.DeviceIdProvider;
import app.util.StorageUtil;

import com.ai.jni.JniApi;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tvbus.engine.TVCore;
import com.tvbus.engine.TVListener;
import com.tvbus.engine.TVService;
import com.veldavia.http.model.LiveListModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.bus.model.TVBusEvent;

public class MyApplication extends MultiDexApplication {

	public static final String certificateFailed = "certificate_failed";
	/**
	 * Assigned at the start of onCreate; getInstance returns null before that.
	 */
	public static MyApplication instance;
	public TVCore tvCore;
	public static JniApi mJniApi;
	public static String superCastRes = "";
	/**
	 * restartTvCore sets this to true as soon as it is called, before the background init
	 * finishes, and even when no core exists.
	 */
	public static boolean hasInitTvBus = false;
	public static boolean mLimitSpeed=false;

	public ImageLoaderConfiguration imageLoaderConfig = null;
	public static JsonCacheHelper db;
	public List<LiveListModel.DataBean> classifyList = new ArrayList<LiveListModel.DataBean>();
	public List<LiveListModel.DataBean.ListBean> liveProList = new ArrayList<LiveListModel.DataBean.ListBean>();
	public String currentTime = "";
	public static String tvOrPad="0";
	public static synchronized MyApplication getInstance() {
		return instance;
	}

	public static JniApi getJniApi()
	{
		return mJniApi;
	}

	/**
	 * Creates the JniApi only on the first call and runs init_dev(1) on it once; later calls do
	 * nothing.
	 */
	public static void  initJniApi(){
		if(mJniApi==null)
		{
			mJniApi = new JniApi();
			mJniApi.init_dev(1);
		}
	}

	/**
	 * The first caller triggers initTvCore and with it the TVService start; later calls return the
	 * stored core.
	 */
	public TVCore getTvCore() {
		if (tvCore == null) {
			initTvCore();
		}
		return tvCore;
	}

	/**
	 * Channel and package are both reported as the app's package name, and the MAC address is set
	 * as the user id, so each report carries the device MAC.
	 */
	public final void initCrashReport() {
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
		strategy.setAppChannel(this.getPackageName());
		strategy.setAppVersion("20260127");
		strategy.setAppPackageName(this.getPackageName());
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
		CrashReport.setIsDevelopmentDevice(this, false);
		CrashReport.setUserId(DeviceIdProvider.getMacAddress());
		//Log Cache
		BuglyLog.setCache(12 * 1024);
	}

	/**
	 * Fills AppConfig.DeviceInfo and the JSON cache key. All steps share one try, so an exception
	 * in any step leaves the later fields unassigned and is only printed.
	 */
	public final void initDeviceInfo() {
		try {
			AppConfig.STORAGE_PATH = StorageUtil.getStoragePath(this);
			AppConfig.DeviceInfo.MAC_LAN = DeviceIdProvider.getMacAddress();
			AppConfig.DeviceInfo.CPUID = CpuInfo.getCpuId(instance);
			AppConfig.DeviceInfo.CPUKEY = CpuInfo.getCpuKey().toLowerCase();
			AppConfig.DeviceInfo.MODEL = Build.MODEL;
			AppConfig.DeviceInfo.APP_VERSION = VersionUtil.getVersionCode(instance) + "";
			AppConfig.DeviceInfo.APP_PKG = getApplicationContext().getPackageName();
			// The key is the 16 characters from index 8 up to 24 of the MD5 string of the MAC plus
			// the lower-cased CPU key.
			JsonCacheHelper.KEY = Md5Util.md5(DeviceIdProvider.getMacAddress() + AppConfig.DeviceInfo.CPUKEY).substring(8, 24);
			AppConfig.log("\nMAC_LAN=" + AppConfig.DeviceInfo.MAC_LAN +
					"\nCPUID=" + AppConfig.DeviceInfo.CPUID+
					"\nCPUKEY=" + AppConfig.DeviceInfo.CPUKEY+
					"\nAPP_VERSION=" + AppConfig.DeviceInfo.APP_VERSION+
					"\nAPP_PKG=" + AppConfig.DeviceInfo.APP_PKG+"\n");
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

    /**
     * A non-static inner class, so each instance is tied to an enclosing MyApplication.
     */
    public class StringHolder {
        public String value;
        public String getValue() {return value;}
    }

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come first, because initDeviceInfo reads instance for the CPU id and the version
		// code.
		instance = this;
		// data cache
		initImageLoader(this);
		initCrashReport();
		// No thread info and no method lines are printed; the adapter below returns false from
		// isLoggable, so nothing is printed through Logger.
		PrettyFormatStrategy.Builder builder =PrettyFormatStrategy.newBuilder();
		builder.tag("EV_LIVE");
		builder.showThreadInfo(false);
		builder.methodCount(0);
		builder.methodOffset(7);
		PrettyFormatStrategy config = builder.build();

		Logger.addLogAdapter(new AndroidLogAdapter(config) {
			@Override
			public boolean isLoggable(int method, String data) {
				return false;
			}
		});
		// Must run before the steps below. KEY_2 hashes MAC_LAN, which this call assigns, and
		// JsonCacheHelper.KEY is set here before the cache helper is built.
		initDeviceInfo();
		NetworkClient.initHttp(this, false);
		db=new JsonCacheHelper(this);
		// KEY_1 and KEY_2 each take the 16 characters from index 8 of a UTF-8 MD5 string, of KEY_0
		// and of MAC_LAN respectively.
		AppConfig.KEY_1 = Md5Util.md5Utf8(AppConfig.KEY_0).substring(8, 24);
		AppConfig.KEY_2 = Md5Util.md5Utf8(AppConfig.DeviceInfo.MAC_LAN).substring(8, 24);
	}
	/**
	 * Caches images on disk under the app's own evtv/imagecache directory, with files named by
	 * MD5, and in a 10 MB LRU memory cache. Five normal-priority threads serve requests newest
	 * first (LIFO).
	 */
	public final void initImageLoader(Context context) {
		File path =StorageUtils.getOwnCacheDirectory(context,
				"evtv/imagecache");
		// BaseImageDownloader takes connect and read timeouts in milliseconds, here 5 s and 20 s;
		// denying multiple sizes keeps one decoded size per image in memory.
		imageLoaderConfig = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(5).threadPriority(Thread.NORM_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiskCache(path)).memoryCache(new LruMemoryCache(10*1024*1024))
				.memoryCacheSize(10 * 1024 * 1024).memoryCacheSizePercentage(13)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(1000)
				.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 20 * 1000))
				.build();

		// The ImageLoader singleton must be initialised like this before any display call uses it.
		ImageLoader.getInstance().init(imageLoaderConfig);
	}

	/**
	 * Configures the singleton core with the auth URL, domain suffix and broker from AppConfig,
	 * using the MAC as user name and the MD5 of MAC plus CPU key as password. It then attaches
	 * tvListener and starts TVService.
	 */
	public void initTvCore() {
		tvCore = TVCore.getInstance();
		tvCore.setAuthUrl(AppConfig.bs_auth);
		String user = "";
		String pwd = "";
		try {
			user = AppConfig.DeviceInfo.MAC_LAN;
			// If hashing throws, the user name is already set and the password keeps its initial
			// value.
			pwd = Md5Util.md5(AppConfig.DeviceInfo.MAC_LAN + AppConfig.DeviceInfo.CPUKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}

		tvCore.setUsername(user);
		tvCore.setPassword(pwd);
		tvCore.setDomainSuffix(AppConfig.bs_tm);
		tvCore.setMKBroker(AppConfig.bs_bro);
		AppConfig.log("step:tm="+AppConfig.bs_tm+",auth="+AppConfig.bs_auth);
		// tvListener is a field initialiser, so it already exists when this runs.
		tvCore.setTVListener(tvListener);

		// A failure to start the service is printed, and the core keeps the settings above.
		try {
			startService(new Intent(this, TVService.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Init runs on a new thread so the caller does not wait for it. The flag is set before that
	 * thread starts.
	 */
	public void restartTvCore() {
		hasInitTvBus = true;
		new Thread(() -> {
			if (tvCore != null) {
				tvCore.setPlayPort(8902);
				tvCore.setServPort(0);
				tvCore.setRunningMode(1);
				int result = tvCore.init(getApplicationContext());
				// Marked as initialised whatever init returns; only a result of 0 goes on to run
				// the core.
				TVService.bInited = true;

				if(result == 0) {
					tvCore.run();
				}
			}
		}).start();
	}

	/**
	 * Forwards each core callback to the default EventBus as a TVBusEvent tagged with the callback
	 * name, so subscribers need no reference to the core. Each post happens on the thread the core
	 * calls back on.
	 */
	public TVListener tvListener = new TVListener() {

		@Override
		public void onStart(String url) {
			EventBus.getDefault().post(new TVBusEvent("onStart", url));
		}

		@Override
		public void onInited(String result) {
			// Also stored in the static superCastRes, where it can still be read after the event
			// has been delivered.
			superCastRes = result;
			AppConfig.log("step 0: BS Result="+result);
			EventBus.getDefault().post(new TVBusEvent("onInited", result));
		}

		@Override
		public void onPrepared(String appPlayerUrl) {
			EventBus.getDefault().post(new TVBusEvent("onPrepared", appPlayerUrl));
		}

		@Override
		public void onInfo(String json) {
			EventBus.getDefault().post(new TVBusEvent("onInfo", json));
		}

		@Override
		public void onStop(String url) {
			EventBus.getDefault().post(new TVBusEvent("onStop", url));
		}

		@Override
		public void onQuit(String result) {
			EventBus.getDefault().post(new TVBusEvent("onQuit", result));
		}
	};
}
