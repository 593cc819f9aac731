package dp.android.Line25_5002;

import android.content.Context;

import dp.android.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/** The game's shared state, its statistics and their save file. */
public class Settings {
	private static final String FILE_NAME = ".line25_5002";

	public static boolean soundEnabled = true;
	public static int credit = 500;
	public static int win = 0;
	public static int paid = 0;
	public static int state = 0;
	public static long nextservicetime = 0;
	public static float averageDeltaTime = 0;
	public static int ctSymbol = 0;
	public static int ctFreeGame = 0;

	/** Base spins, credits bet, credits won on base spins that were not wild games, winning base spins. */
	public static int[] datasNormal = new int[4];
	/**
	 * Played, won, drawn, lost, second win in a row, third, fourth or later, credits staked,
	 * credits returned.
	 */
	public static int[] datasDouble = new int[9];
	/** Times played, credits paid. */
	public static int[] datasBonusGame = new int[2];
	public static int[] datasScatterGame = new int[2];
	public static int[] datasWildGame = new int[2];
	/** Base-game line wins by 3/4/5 of a kind and symbol. */
	public static int[][] datasLineYaku = new int[3][12];
	/** Free-game line wins by 3/4/5 of a kind and symbol. */
	public static int[][] datasExtraYaku = new int[3][12];

	public static Reels reels = new Reels();
	public static Information info = new Information();
	public static Splash splash = new Splash();
	public static CreditHelpUp credithelpup = new CreditHelpUp();

	/** Reads the save file; a missing file keeps the defaults. */
	public static void load(FileIO files, Context context) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE_NAME)))) {
			soundEnabled = Boolean.parseBoolean(in.readLine());
			credit = Integer.parseInt(in.readLine());
			nextservicetime = Long.parseLong(in.readLine());
			averageDeltaTime = Float.parseFloat(in.readLine());
			for (int[] data : allDatas())
				for (int i = 0; i < data.length; i++)
					data[i] = Integer.parseInt(in.readLine());
		} catch (IOException | RuntimeException e) {
			// no file yet, or an older one: what was read stays, the rest keeps its defaults
		}
	}

	public static void save(FileIO files, Context context) {
		try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(files.writeFile(FILE_NAME)))) {
			out.write(soundEnabled + "\n" + credit + "\n" + nextservicetime + "\n" + averageDeltaTime + "\n");
			for (int[] data : allDatas())
				for (int value : data)
					out.write(value + "\n");
		} catch (IOException e) {
			// nothing saved; the values stay in memory
		}
	}

	private static int[][] allDatas() {
		return new int[][] { datasNormal, datasDouble, datasBonusGame, datasScatterGame, datasWildGame,
				datasLineYaku[0], datasLineYaku[1], datasLineYaku[2], datasExtraYaku[0], datasExtraYaku[1],
				datasExtraYaku[2] };
	}

	/** Base-game payout in percent of the credits bet, 0 before any bet. */
	public static int getbeaseOut() {
		if (datasNormal[1] == 0)
			return 0;
		return (int) ((long) datasNormal[2] * 100 / datasNormal[1]);
	}

	/** a + b, held at 99999999 since 8 digits are shown. */
	public static int addSettings(int a, int b) {
		return (int) Math.min((long) a + b, 99999999);
	}
}
