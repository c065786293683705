package com.rallevel.alrozo.module.achievement.tencent.api;

import com.rallevel.alrozo.module.achievement.tencent.bean.OAuth;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Contract for the HTTP calls of the tencent module. Each call takes the server URL, its key-value
 * parameters and an OAuth bean, and returns the response as a String. Every method declares a bare
 * Exception, so callers must catch broadly. shutdownConnection ends the connection the other calls
 * use.
 */
public interface RequestAPI {

	/**
	 * HTTP permettant de recuperer posted les donnees de correspondance a la
	 * demande des cles par le passe en liant.
	 * 
	 * @param url
	 *            l'adresse du serveur
	 * @param params
	 *            la liste des donnees multiparties a post
	 * @param oAuth
	 * @return comme soulignent  dans http au corps
	 * @throws Exception
	 */
	public abstract String postContent(String url, List<NameValuePair> params,
			OAuth oAuth) throws Exception;

	/**
	 * HTTP permettant de recuperer posted les donnees de correspondance a la
	 * demande des cles passees par AEP.
	 * 
	 * @param url
	 *            l'adresse du serveur
	 * @param params
	 *            la liste des paires cle-valeur Comme des arguments
	 *            supplementaires
	 * @param fileParams
	 *            les fichiers a envoyer
	 * @param oAuth
	 * @return une reponse source HTTP
	 * @throws Exception
	 */
	public abstract String postFile(String url, List<NameValuePair> params,
			List<NameValuePair> fileParams, OAuth oAuth) throws Exception;

	/**
	 * HTTP ? retourner la reponse GET du donnee de correspondance passee.
	 * 
	 * @param url
	 *            l'adresse du serveur
	 * @param params
	 *            la liste des paires cle-valeur Comme des arguments
	 * @param oAuth
	 * @return une reponse source HTTP
	 * @throws Exception
	 */
	public abstract String getResource(String url, List<NameValuePair> params,
			OAuth oAuth) throws Exception;

	/**
	 * Onmodifie Reset HTTP
	 */
	public abstract void shutdownConnection();

}
