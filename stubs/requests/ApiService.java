// Stand-in for a renamed ktor internal: the service an authorised request is made for.
package requests;

public class ApiService {
}
