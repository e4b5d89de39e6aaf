/*
 * Defines integer ids for networks, plus static checks against the network currently configured
 * for the app. Each check calls Parameters.getNetwork with the application context from ISApp, or
 * with a given Context in one overload. It then compares the result with one constant, or tests
 * membership in one of two lists. The nested Def annotation lets lint restrict int values to the
 * listed constants.
 */
package com.is.android.domain.network;

import android.content.Context;

import androidx.annotation.IntDef;

import com.is.android.ISApp;
import com.is.android.Parameters;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class NetworkIds {

    /**
     * SOURCE retention keeps Def out of compiled classes, so it only drives lint and IDE checks. A
     * new id must be added both as a field below and to this list, or values annotated with Def
     * reject it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UNDEFINIED, AIX, RATP, CHAMBERY, RUBIS, BREST, ANNEMASSE, ONDEA, STIVO, MOBILISY, CARSPASCAL, SIBRA,
            VALENCIENNES, TANEO, VIANAVIGO, GINKO, TWOALPES, VIAMOMELUN, CANNES, ILEVIA, SETRAM, KICEO, YVON, SQY,
            CARLACROIX, DIVIA, ARVAL, RENNES, DESTINEO, GRASSE, ALTO, LORIENT, LANDES, RTM, MODALIS, GIRO, IRIGO,
            GRANDEST, VALENCE, ENVIBUS, ALGER, ROUEN, ALESY, JYBUS, STIB, METZ, DAKAR, TARBES, MARSEILLE})
    public @interface Def {}
    /**
     * isNetworkUndefined compares the configured network with this -1 value.
     */
    public static final int UNDEFINIED = -1;
    public static final int AIX = 1;
    public static final int RATP = 2;
    public static final int CHAMBERY = 3;
    public static final int RUBIS = 4;
    public static final int BREST = 5;
    public static final int ANNEMASSE = 6;
    public static final int ONDEA = 7;
    public static final int STIVO = 8;
    public static final int MOBILISY = 10;
    public static final int CARSPASCAL = 11;
    public static final int SIBRA = 12;
    public static final int VALENCIENNES= 14;
    public static final int TANEO = 15;
    public static final int VIANAVIGO = 18;
    public static final int GINKO = 20;
    public static final int TWOALPES = 21;
    public static final int VIAMOMELUN = 22;
    public static final int CANNES = 23;
    public static final int ILEVIA = 24;
    public static final int SETRAM = 25;
    public static final int KICEO = 26;
    public static final int YVON = 27;
    public static final int SQY = 28;
    public static final int CARLACROIX = 29;
    public static final int DIVIA = 30;
    public static final int ARVAL = 31;
    public static final int RENNES = 33;
    public static final int DESTINEO = 34;
    public static final int GRASSE = 35;
    public static final int ALTO = 36;
    public static final int LORIENT = 39;
    public static final int LANDES = 40;
    public static final int RTM = 41;
    public static final int MODALIS = 42;
    public static final int GIRO = 43;
    public static final int IRIGO = 44;
    public static final int GRANDEST = 45;
    public static final int VALENCE = 46;
    public static final int ENVIBUS = 47;
    public static final int ALGER = 48;
    public static final int ROUEN = 49;
    public static final int ALESY = 51;
    public static final int JYBUS = 53;
    public static final int STIB = 54;
    public static final int METZ = 55;
    public static final int DAKAR = 56;
    public static final int TARBES = 59;
    public static final int MARSEILLE = 61;

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. contains matches by Integer value, so an id only counts once
     * it is listed here.
     */
    public final static List<Integer> RIDESHARINGS =
            Arrays.asList(
                    ONDEA, SETRAM, YVON, RENNES,
                    MOBILISY, DIVIA, ILEVIA, GINKO,
                    ALESY, RUBIS, TARBES);
    public final static List<Integer> MAPVIEWAPP = Arrays.asList(ALTO, CARSPASCAL, TWOALPES, VIAMOMELUN);


    /**
     * Reads the configured network on every call rather than caching it, so the answer follows
     * whatever Parameters.getNetwork returns at that moment.
     */
    public static boolean isRideSharing(){
        return NetworkIds.RIDESHARINGS.contains(Parameters.getNetwork(ISApp.getAppContext()));
    }

    /**
     * Delegates to isStif, so it is true exactly when the configured network is VIANAVIGO.
     */
    public static boolean isRemoteStopAreas(){
        return isStif();
    }

    /**
     * Takes an explicit Context; the no-argument overload passes the application context from
     * ISApp.
     */
    public static boolean isStif(Context pContext){
        return Parameters.getNetwork(pContext) == NetworkIds.VIANAVIGO;
    }

    /**
     * Same test as isVianavigo; both compare with VIANAVIGO.
     */
    public static boolean isStif(){
        return isStif(ISApp.getAppContext());
    }

    public static boolean isRatp() {
        return Parameters.getNetwork(ISApp.getAppContext()) == NetworkIds.RATP;
    }

    public static boolean isAlesy() {
        return Parameters.getNetwork(ISApp.getAppContext()) == NetworkIds.ALESY;
    }

    public static boolean isStivo() {
        return Parameters.getNetwork(ISApp.getAppContext()) == NetworkIds.STIVO;
    }

    public static boolean isNetworkUndefined(){
        return Parameters.getNetwork(ISApp.getAppContext()) == UNDEFINIED;
    }

    public static boolean isSQY(){
        return Parameters.getNetwork(ISApp.getAppContext()) == NetworkIds.SQY;
    }

    public static boolean isSibra(){
        return Parameters.getNetwork(ISApp.getAppContext()) == NetworkIds.SIBRA;
    }

    public static boolean isVianavigo(){
        return Parameters.getNetwork(ISApp.getAppContext()) == VIANAVIGO;
    }

    public static boolean isCarLaCroix(){
        return Parameters.getNetwork(ISApp.getAppContext()) == CARLACROIX;
    }

    /**
     * True only for the RENNES id.
     */
    public static boolean isStar(){
        return Parameters.getNetwork(ISApp.getAppContext()) == NetworkIds.RENNES;
    }

    /**
     * Tests membership in MAPVIEWAPP, which holds four ids; the same fixed-size list rules apply
     * as for RIDESHARINGS.
     */
    public static boolean isMapApps(){
        return MAPVIEWAPP.contains(Parameters.getNetwork(ISApp.getAppContext()));
    }

    /**
     * True only for the ANNEMASSE id.
     */
    public static boolean isTac() {
        return Parameters.getNetwork(ISApp.getAppContext()) == ANNEMASSE;
    }

    public static boolean isDestineo() {
        return Parameters.getNetwork(ISApp.getAppContext()) == DESTINEO;
    }

    public static boolean isModalis() {
        return Parameters.getNetwork(ISApp.getAppContext()) == MODALIS;
    }


    public static boolean isGiro() {
        return Parameters.getNetwork(ISApp.getAppContext()) == GIRO;
    }
}
