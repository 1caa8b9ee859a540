#!/usr/bin/env python3
"""Stand-in for the GitHub REST API, for local runs of this library. It is not GitHub: it serves
only the part of the API that the library calls, from a JSON data file that it keeps in memory,
and listens on 127.0.0.1 only.

    python3 stubs/github_api.py --port 8089 --token TOKEN --data stubs/github-data.json

The data file holds "user" (the signed-in user), "repositories", and per repository "owner/name"
its "workflows", "runs" and "jobs", all in the API's field names.
"""
import argparse
import copy
import json
import re
from datetime import datetime
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

VISIBILITIES = {"all", "public", "private"}
AFFILIATIONS = {"owner", "collaborator", "organization_member"}
TYPES = {"all", "owner", "public", "private", "member"}
SORTS = {"created": "created_at", "updated": "updated_at", "pushed": "pushed_at", "full_name": "full_name"}
DIRECTIONS = {"asc", "desc"}
EVENTS = {
    "branch_protection_rule", "check_run", "check_suite", "create", "delete", "deployment", "deployment_status",
    "discussion", "discussion_comment", "fork", "gollum", "issue_comment", "issues", "label", "merge_group",
    "milestone", "page_build", "project", "project_card", "project_column", "public", "pull_request",
    "pull_request_review", "pull_request_review_comment", "pull_request_target", "push", "registry_package",
    "release", "repository_dispatch", "schedule", "status", "watch", "workflow_call", "workflow_dispatch",
    "workflow_run",
}
STATUSES = {
    "completed", "action_required", "cancelled", "failure", "neutral", "skipped", "stale", "success",
    "timed_out", "in_progress", "queued", "requested", "waiting", "pending",
}
JOB_FILTERS = {"latest", "all"}
CREATED = re.compile(r"^(?:created:)?(>=|>)(.+)$")


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def invalid():
    return ApiError(422, "Validation Failed")


def instant(text):
    try:
        return datetime.fromisoformat(text.replace("Z", "+00:00"))
    except (TypeError, ValueError):
        raise invalid()


def choice(query, name, allowed, default=None):
    value = query.get(name, default)
    if value is not None and value not in allowed:
        raise invalid()
    return value


class Api:
    def __init__(self, data, token, base_url):
        self.data = data
        self.token = token
        self.base_url = base_url

    # Each handler returns (status, body, link header or None).
    def handle(self, method, path, query, authorization, body):
        if authorization not in ("Bearer " + self.token, "token " + self.token):
            raise ApiError(401, "Bad credentials")
        parts = path.strip("/").split("/")
        if method == "GET" and parts == ["user"]:
            return 200, self.data["user"], None
        if method == "GET" and parts == ["user", "repos"]:
            return self.page(path, query, self.user_repos(query))
        if len(parts) >= 5 and parts[0] == "repos" and parts[3] == "actions":
            full_name = parts[1] + "/" + parts[2]
            actions = self.actions(full_name)
            rest = parts[4:]
            if method == "GET" and rest == ["workflows"]:
                return self.page(path, query, actions.get("workflows", []), "workflows")
            if method == "GET" and rest == ["runs"]:
                return self.page(path, query, self.runs(full_name, actions, query, None), "workflow_runs")
            if method == "GET" and len(rest) == 3 and rest[0] == "workflows" and rest[2] == "runs":
                workflow = next((w for w in actions.get("workflows", []) if str(w["id"]) == rest[1]), None)
                if workflow is None:
                    raise ApiError(404, "Not Found")
                return self.page(path, query, self.runs(full_name, actions, query, workflow["id"]), "workflow_runs")
            if len(rest) == 3 and rest[0] == "runs":
                run = next((r for r in actions.get("runs", []) if str(r["id"]) == rest[1]), None)
                if run is not None and method == "GET" and rest[2] == "jobs":
                    return self.page(path, query, self.jobs(actions, run, query), "jobs")
                if run is not None and method == "POST" and rest[2] == "rerun":
                    json.loads(body or "{}")
                    self.rerun(actions, run)
                    return 201, None, None
        raise ApiError(404, "Not Found")

    def actions(self, full_name):
        if not any(r["full_name"] == full_name for r in self.data["repositories"]):
            raise ApiError(404, "Not Found")
        return self.data.setdefault(full_name, {})

    def user_repos(self, query):
        login = self.data["user"]["login"]
        if "type" in query and ("visibility" in query or "affiliation" in query):
            raise invalid()
        visibility = choice(query, "visibility", VISIBILITIES, "all")
        affiliations = set(query.get("affiliation", ",".join(AFFILIATIONS)).split(","))
        if not affiliations <= AFFILIATIONS:
            raise invalid()
        kind = choice(query, "type", TYPES, "all")
        sort = choice(query, "sort", SORTS, "full_name")
        direction = choice(query, "direction", DIRECTIONS, "asc" if sort == "full_name" else "desc")
        since = instant(query["since"]) if "since" in query else None
        before = instant(query["before"]) if "before" in query else None

        def keep(repo):
            own = repo["owner"]["login"] == login
            of_kind = {"all": True, "owner": own, "member": not own, "public": not repo["private"],
                       "private": repo["private"]}[kind]
            return ((visibility == "all" or repo["private"] == (visibility == "private"))
                    and (("owner" in affiliations and own)
                         or (not own and bool(affiliations & {"collaborator", "organization_member"})))
                    and of_kind
                    and (since is None or instant(repo["updated_at"]) > since)
                    and (before is None or instant(repo["updated_at"]) < before))

        key = SORTS[sort]
        return sorted((r for r in self.data["repositories"] if keep(r)),
                      key=lambda r: r[key] if key == "full_name" else instant(r[key]), reverse=direction == "desc")

    def runs(self, full_name, actions, query, workflow_id):
        event = choice(query, "event", EVENTS)
        status = choice(query, "status", STATUSES)
        created = None
        if "created" in query:
            match = CREATED.match(query["created"])
            if match is None:
                raise invalid()
            created = (match.group(1), instant(match.group(2)))
        runs = []
        for run in sorted(actions.get("runs", []), key=lambda r: instant(r["created_at"]), reverse=True):
            when = instant(run["created_at"])
            if ((workflow_id is None or run["workflow_id"] == workflow_id)
                    and query.get("actor", run["actor"]["login"]) == run["actor"]["login"]
                    and query.get("branch", run["head_branch"]) == run["head_branch"]
                    and query.get("head_sha", run["head_sha"]) == run["head_sha"]
                    and query.get("check_suite_id", str(run.get("check_suite_id"))) == str(run.get("check_suite_id"))
                    and event in (None, run["event"])
                    and status in (None, run["status"], run["conclusion"])
                    and (created is None or when > created[1] or (created[0] == ">=" and when == created[1]))):
                url = "%s/repos/%s/actions/runs/%s/" % (self.base_url, full_name, run["id"])
                run = dict(run, jobs_url=url + "jobs", cancel_url=url + "cancel", rerun_url=url + "rerun")
                if query.get("exclude_pull_requests") == "true":
                    run["pull_requests"] = []
                runs.append(run)
        return runs

    def jobs(self, actions, run, query):
        latest = choice(query, "filter", JOB_FILTERS, "latest") == "latest"
        return [job for job in actions.get("jobs", []) if job["run_id"] == run["id"]
                and (not latest or job["run_attempt"] == run["run_attempt"])]

    def rerun(self, actions, run):
        jobs = actions.setdefault("jobs", [])
        previous = [job for job in jobs if job["run_id"] == run["id"] and job["run_attempt"] == run["run_attempt"]]
        run.update(run_attempt=run["run_attempt"] + 1, status="queued", conclusion=None)
        next_id = max((job["id"] for job in jobs), default=0) + 1
        for job in previous:
            job = copy.deepcopy(job)
            job.update(id=next_id, run_attempt=run["run_attempt"], status="queued", conclusion=None,
                       started_at=None, completed_at=None)
            for step in job.get("steps", []):
                step.update(status="queued", conclusion=None, started_at=None, completed_at=None)
            jobs.append(job)
            next_id += 1

    def page(self, path, query, items, field=None):
        try:
            number = int(query.get("page", "1"))
            size = min(int(query.get("per_page", "30")), 100)
        except ValueError:
            raise invalid()
        if number < 1 or size < 1:
            raise invalid()
        shown = items[(number - 1) * size:number * size]
        link = None
        if number * size < len(items):
            link = '<%s%s?%s>; rel="next"' % (self.base_url, path, urlencode(dict(query, page=number + 1)))
        return 200, shown if field is None else {"total_count": len(items), field: shown}, link


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the GitHub REST API, for local runs of this library.")
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--token", required=True)
    parser.add_argument("--data", required=True)
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as file:
        api = Api(json.load(file), args.token, "http://127.0.0.1:%d" % args.port)

    class Handler(BaseHTTPRequestHandler):
        def answer(self, method):
            url = urlsplit(self.path)
            query = {name: values[-1] for name, values in parse_qs(url.query).items()}
            length = int(self.headers.get("Content-Length") or 0)
            try:
                body = self.rfile.read(length).decode("utf-8")
                status, payload, link = api.handle(method, url.path, query, self.headers.get("Authorization"), body)
            except ApiError as error:
                status, payload, link = error.status, {"message": str(error)}, None
            except ValueError:
                status, payload, link = 400, {"message": "Problems parsing JSON"}, None
            data = b"" if payload is None else json.dumps(payload).encode("utf-8")
            self.send_response(status)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(data)))
            if link:
                self.send_header("Link", link)
            self.end_headers()
            self.wfile.write(data)

        def do_GET(self):
            self.answer("GET")

        def do_POST(self):
            self.answer("POST")

    server = HTTPServer(("127.0.0.1", args.port), Handler)
    print("GitHub API stand-in on http://127.0.0.1:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
